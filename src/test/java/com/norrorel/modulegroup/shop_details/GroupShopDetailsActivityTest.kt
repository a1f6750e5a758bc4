/*
 * Tests the group shop page and the recommended-dishes list with Robolectric and queued server
 * answers. The first test loads the shop and checks the joined address, the score and the comment
 * label. It then collects the shop and opens the shop-info and review screens from the same page.
 * The second test likes a dish and checks that its count goes up. Each answer is queued before the
 * click or start that triggers its request, and TestServer.requested checks both what was sent and
 * how often.
 */
package com.norrorel.modulegroup.shop_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupShopDetailsActivityTest {

    /** Job 130: a group list opens the shop page (name, score, address, comment count); the heart collects the shop. */
    @Test
    fun showsShopAndCollectsIt() {
        login()
        // The screen is expected to join province, city, area and address with no separator, and
        // to show the score 4.5 as 4.5分.
        TestServer.ok("GroupShop/shopDetail", """{"shop_id":"8","shop_title":"老火锅","shop_province":"广东省","shop_city":"深圳市","shop_area":"南山区",
            "shop_address":"科技路1号","composite_evaluate_score":"4.5","avg_cost":"60","collect_id":"0","comment_amount":"12",
            "goods_voucher_list":[],"goods_package_list":[],"goods_comment":[],"recommend_goods":[],"is_delicious_food":0,"is_vip_admin":0}""")
        TestServer.ok("CustomUser/collect", """{"collect_id":"77"}""")
        // The shop id given here must come back as shop_id in the detail request.
        GroupShopDetailsActivity.start(caller, "8")
        val shop = started(GroupShopDetailsActivity::class.java)
        waitForText(shop, "老火锅")
        assertTrue(texts(shop).containsAll(listOf("4.5分", "广东省深圳市南山区科技路1号", "查看12条评价")))
        assertEquals("8", TestServer.requested("GroupShop/shopDetail").single().fields["shop_id"])
        shop.findViewById<View>(R.id.iv_collect).performClick()
        waitFor { TestServer.requested("CustomUser/collect").isNotEmpty() }
        val sent = TestServer.requested("CustomUser/collect").single().fields
        // The collect request carries collect_type 2 and module_type 3 for a shop, with the shop
        // id 8 as form_id.
        assertEquals(listOf("2", "3", "8"), listOf(sent["collect_type"], sent["module_type"], sent["form_id"]))
        // 店铺信息 and the reviews open
        shop.findViewById<View>(R.id.tv_shop_info).performClick()
        // Only the info screen's title is checked before going on.
        waitForText(started(com.norrorel.modulegroup.home.activity.GroupShopInfoActivity::class.java), "店铺信息")
        // Queued only now because the reviews screen requests them as it starts; comment_amount 12
        // gives the 全部 (12) tab label.
        TestServer.ok("GroupShop/commentType", """{"comment_amount":"12","image_amount":"0","evaluate_one_amount":"12","evaluate_two_amount":"0","evaluate_three_amount":"0"}""")
        TestServer.ok("GroupShop/commentList", """[{"comment_anonymous":"0","user_nick_name":"小王","comment_evaluate_score":"5","comment_time":"2024-05-01","comment_content":"好吃"}]""")
        // The click goes to the shop page, which is still open beneath the info screen.
        shop.findViewById<View>(R.id.tvComment).performClick()
        val reviews = started(com.norrorel.modulegroup.evaluate.GroupShopEvaluateActivity::class.java)
        waitForText(reviews, "好吃")
        assertTrue(texts(reviews).containsAll(listOf("全部 (12)", "小王")))
    }

    /** The shop page's 推荐商品 lists the recommended dishes with their likes; a like is sent and counted. */
    @Test
    fun recommendedDishesTakeLikes() {
        login()
        TestServer.ok("GroupShop/goodsPraiseList", """[{"id":31,"goods_title":"毛肚","goods_image":"","is_praise":0,"praise_num":5}]""")
        TestServer.ok("GroupShop/goodsPraise")
        GroupRecommendGoodsActivity.startActivity(caller, "8")
        val dishes = started(GroupRecommendGoodsActivity::class.java)
        waitForText(dishes, "毛肚")
        assertEquals("8", TestServer.requested("GroupShop/goodsPraiseList").single().fields["shop_id"])
        // Clicks the like area of the first bound row, the only dish in the list.
        dishes.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.rlLike).performClick()
        // praise_num 5 plus one like gives 6; the like answer carries no body, so the new count
        // comes from the screen itself.
        waitFor { texts(dishes).contains("6") }
        assertTrue(texts(dishes).contains("6"))
        assertEquals("31", TestServer.requested("GroupShop/goodsPraise").single().fields["goods_id"])
    }
}

