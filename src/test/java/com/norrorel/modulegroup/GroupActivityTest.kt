/*
 * Drives the group-buy shell activity under Robolectric against answers registered with
 * TestServer, then checks what it renders and what it sent. Each test logs in and stores a current
 * city first. It registers an answer for every endpoint the screen calls before routing to it. It
 * waits for a text that proves each separate answer has arrived, and only then asserts on the
 * shown texts or on the recorded request fields. Later clicks get their answers registered before
 * the click, so the answer is ready when the request goes out.
 */
package com.norrorel.modulegroup

import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.rowWith
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CurrentChooseCityEntity
import com.en.libcommon.sp.SpConstant
import com.en.moduleorder.groupbuy.activity.ViewCouponCodeActivity
import com.norrorel.modulegroup.collect.GroupCollectActivity
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.popupList
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupActivityTest {

    /** Job 127: 团购 opens the shell on its home (menu, discount deals, shops near the stored city); 更多 → 收藏列表 opens the favourites. */
    @Test
    fun homeShowsDealsAndMoreMenuOpensFavourites() {
        login()
        // The stored district 南山区 is what the home later shows, so the assertion on "南山区" depends
        // on this entity.
        SpConstant.putCurrentCity(CurrentChooseCityEntity(1, "广东省", "深圳市", "南山区", "440305", "22.5", "113.9"))
        // The single menu entry yields "火锅", and the discount row yields "双人套餐", "￥88" and "8折" in
        // the asserted texts.
        TestServer.ok("GroupIndex/index", """{"banner":[],"menu":[{"title":"火锅","jump_id":"3","list_type":1}],"promotion":[],
            "discount":[{"shop_id":"8","goods_id":"81","goods_type":1,"goods_title":"双人套餐","discount_price":"88","discount":"8","distance":1.5}]}""")
        // page1 answers the first page of shops; shop_avg_cost "60" is expected to render as "￥
        // 60/人", with a space after the sign.
        page1("GroupIndex/recommendGoods", """[{"shop_id":"8","shop_title":"老火锅","shop_avg_cost":"60","shop_distance":1.2,
            "shop_evaluate_score":"4.5","shop_goods":[],"shop_sale_amount":"30","sku_brokerage":"2"}]""")
        val group = route("/group/GroupActivity", GroupActivity::class.java)
        waitForText(group, "老火锅")
        waitForText(group, "双人套餐") // the home's deals and its shops are separate answers
        val shown = texts(group)
        // 首页, 用券, 订单 and 更多 are the bottom bar's labels, so this also checks that the bar is
        // built; the message argument prints every shown text if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("南山区", "火锅", "双人套餐", "￥88", "8折", "￥ 60/人", "首页", "用券", "订单", "更多")))
        // The home's first shop request must carry sort_type "2"; only the first recorded request
        // is checked.
        assertEquals("2", TestServer.requested("GroupIndex/recommendGoods").first().fields["sort_type"])
        // the 拼团 choice's 更多 opens the pink zone
        TestServer.ok("GroupPromotion/goodsCategory", "[]")
        // This is registered before the click so that the zone's first page finds it;
        // goods_sale_amount 5 and goods_pink_price 99 feed the expected "已拼5" and "￥99".
        page1("GroupPromotion/goodsList", """[{"shop_id":"8","goods_id":"82","shop_title":"老火锅","goods_title":"三人拼团餐","shop_distance":"1.2",
            "goods_sale_amount":"5","pink_discount":"7","goods_pink_price":"99","goods_sale_price":"140"}]""")
        // Child 1 is the radio group's second choice, and tv_more then opens the list for
        // whichever choice is checked.
        group.findViewById<android.widget.RadioGroup>(R.id.rgGroup).getChildAt(1).performClick() // 拼团专区
        group.findViewById<android.view.View>(R.id.tv_more).performClick()
        // The zone is not routed directly; started takes the activity that the more click
        // launched.
        val zone = started(com.norrorel.modulegroup.home.activity.GroupGroupZoneActivity::class.java)
        waitForText(zone, "三人拼团餐")
        assertTrue(texts(zone).containsAll(listOf("拼团专区", "已拼5", "￥99")))

        // Bottom item 3 is the fourth tab, 更多, which shows a popup list instead of switching
        // pages.
        group.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(3).performClick()
        val menu = popupList()
        // The popup's first row must read 收藏列表 before it is clicked.
        assertEquals("收藏列表", Screens.texts(menu.getChildAt(0)).first())
        menu.getChildAt(0).performClick()
        // Only the launch is checked here; no favourites are answered in this test.
        started(GroupCollectActivity::class.java)
    }

    /** Job 136: logged in, the 用券 tab counts the package and voucher coupons and lists the usable ones; one opens its code. */
    @Test
    fun useCouponTabListsCoupons() {
        login()
        // Unlike the first test, the district is empty and the code is the city-level one.
        SpConstant.putCurrentCity(CurrentChooseCityEntity(1, "广东省", "深圳市", "", "440300", "22.5", "113.9"))
        // set 2 and coupon 1 become the tab labels 套餐券(2) and 代金券(1).
        TestServer.ok("GroupOrder/orderCountList", """{"set":2,"coupon":1}""")
        // og_num 2 renders as "双人套餐   2张" with three spaces, the validity range is shown with
        // slashes, and verify_code V1 is what the code screen receives later.
        page1("GroupOrder/orderList", """[{"order_id":"5","shop_title":"老火锅","order_title":"双人套餐","og_num":2,
            "start_time":"2026-12-01 00:00:00","end_time":"2026-12-31 23:59:59","verify_code":"V1","goods":[]}]""")
        val group = route("/group/GroupActivity", GroupActivity::class.java)
        // Item 1 is the 用券 tab.
        group.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(1).performClick()
        // The row title is the shop title followed by 店套餐券.
        waitForText(group, "老火锅店套餐券")
        // the counts and each tab's list are separate answers
        waitForText(group, "套餐券(2)")
        // Both order types, 2 and 1, must have been requested (one per coupon tab) before
        // asserting; the set comparison ignores their order and any repeats.
        waitFor { TestServer.requested("GroupOrder/orderList").map { it.fields["order_type"] }.toSet() == setOf("2", "1") }
        assertTrue(texts(group).toString(), texts(group).containsAll(listOf("套餐券(2)", "代金券(1)", "双人套餐   2张", "2026/12/01-2026/12/31")))
        assertEquals(setOf("2", "1"), TestServer.requested("GroupOrder/orderList").map { it.fields["order_type"] }.toSet())
        // a coupon opens its code
        group.window.decorView.rowWith("老火锅店套餐券").performClick()
        // nextStartedActivity takes the launch intent recorded by the row click.
        val code = shadowOf(app).nextStartedActivity
        // The intent must name ViewCouponCodeActivity and carry verifyCode copied from the order's
        // verify_code.
        assertEquals(listOf(ViewCouponCodeActivity::class.java.name, "V1"), listOf(code.component!!.className, code.getStringExtra("verifyCode")))
    }
}
