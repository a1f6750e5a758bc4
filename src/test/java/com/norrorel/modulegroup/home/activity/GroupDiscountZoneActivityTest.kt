/*
 * Covers the discount zone and the two kinds of category screens, each started against answered
 * first pages. Each test waits for the shop or deal title before reading texts. Then it checks
 * both the rendered formatting and the fields of the recorded requests. The category tests also
 * check that re-sorting or tab setup issues further requests with the same category id.
 */
package com.norrorel.modulegroup.home.activity

import android.view.View
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.R
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulegroup.group_category.GroupNewCategoryActivity
import com.norrorel.modulegroup.group_category.GroupTabCategoryActivity
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupDiscountZoneActivityTest {

    /** Job 128: banners and the home's 优惠 open the discount zone, sorted by discount low to high at first. */
    @Test
    fun discountZoneListsDeals() {
        // discount "6.8" is expected as "6.8折", distance 1.5 as "1.50km" with two decimals, and
        // market_price as "￥128".
        page1("GroupShop/getSuperDiscount", """[{"shop_id":"8","goods_id":"81","goods_type":1,"shop_title":"老火锅","goods_title":"双人套餐",
            "distance":1.5,"discount":"6.8","discount_price":"88","market_price":"128"}]""")
        val zone = route("/group/GroupDisCountZoneActivity", GroupDiscountZoneActivity::class.java)
        waitForText(zone, "老火锅")
        assertTrue(texts(zone).toString(), texts(zone).containsAll(listOf("超级折扣", "双人套餐", "6.8折", "￥88", "￥128", "1.50km")))
        // The first request must carry select_type "1", which per the test's doc is the initial
        // low-to-high discount order.
        assertEquals("1", TestServer.requested("GroupShop/getSuperDiscount").first().fields["select_type"])
    }

    /** Job 128: a home menu category lists its shops; 销量 re-sorts them by sales. */
    @Test
    fun categoryListsShopsAndSortsBySales() {
        // One shop; the score becomes "4.5分", the average cost "￥ 60/人" and the sales "销量30".
        page1("GroupIndex/categoryGoods", """[{"shop_id":"8","shop_title":"老火锅","shop_distance":"1.2","shop_avg_cost":"60",
            "shop_evaluate_score":"4.5","shop_sale_amount":"30","sku_coupon":"0","sku_brokerage":"1","shop_goods":[]}]""")
        TestServer.ok("GroupIndex/categoryChild", """[{"category_id":"31","category_title":"川味"}]""")
        // The category id is "3" and the title "火锅"; the title appears among the shown texts.
        GroupNewCategoryActivity.start(caller, "3", "火锅")
        val category = started(GroupNewCategoryActivity::class.java)
        waitForText(category, "老火锅")
        assertTrue(texts(category).containsAll(listOf("火锅", "4.5分", "￥ 60/人", "销量30")))
        category.findViewById<View>(R.id.tv_sales_volume).performClick()
        // Clicking 销量 sends a second categoryGoods request, so the test waits for exactly two
        // before reading their fields.
        waitFor { TestServer.requested("GroupIndex/categoryGoods").size == 2 }
        // The initial request uses sort_type "0", and the re-sort after clicking 销量 uses "1".
        assertEquals(listOf("0", "1"), TestServer.requested("GroupIndex/categoryGoods").map { it.fields["sort_type"] })
        // The re-sort keeps the category id it was started with.
        assertEquals("3", TestServer.requested("GroupIndex/categoryGoods").last().fields["category_id"])
    }

    /** A home menu category of the tab kind (list_type 1) lists its shops, with a tab per sub-category. */
    @Test
    fun tabCategoryListsShops() {
        page1("GroupIndex/categoryGoods", """[{"shop_id":"8","shop_title":"老火锅","shop_distance":"1.2","shop_avg_cost":"60",
            "shop_evaluate_score":"4.5","shop_sale_amount":"30","sku_coupon":"0","sku_brokerage":"1","shop_goods":[]}]""")
        TestServer.ok("GroupIndex/categoryChild", """[{"category_id":"31","category_title":"川味"}]""")
        // The answers are the same as in the previous test, but this category screen is the tabbed
        // kind.
        GroupTabCategoryActivity.start(caller, "3", "火锅")
        val category = started(GroupTabCategoryActivity::class.java)
        waitForText(category, "老火锅")
        assertTrue(texts(category).containsAll(listOf("4.5分", "￥ 60/人", "销量30")))
        val tabs = category.findViewById<TabLayout>(R.id.tabLayout)
        waitFor { tabs.tabCount == 2 } // the sub-categories answer apart from the shops
        // Tab 0 is 全部, placed ahead of the sub-categories, so a single child category gives two
        // tabs.
        assertEquals(listOf("全部", "川味"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(TestServer.requested("GroupIndex/categoryGoods").any { it.fields["category_id"] == "3" }) // the pager loads the next tab beside it
    }
}

