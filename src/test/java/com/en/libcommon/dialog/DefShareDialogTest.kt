/*
 * Checks the share button on the goods details page. goodsPage stubs a goods detail for id 5,
 * opens the page from a throwaway activity and waits until its title shows. When logged in,
 * tapping share and then the moments option must request the share link with share_type 9 and
 * share_param id=5, and the share ends in the failure toast. When logged out, the same tap starts
 * a screen whose returnUrl is the details page's route.
 */
package com.en.libcommon.dialog

import android.app.Activity
import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 155: sharing goods from its details page: the link comes from the backend, then goes to WeChat through ShareSDK. */
@RunWith(RobolectricTestRunner::class)
class DefShareDialogTest {

    private fun goodsPage(): MallGoodsDetailsActivity {
        // The title is what goodsPage waits for. The rest of the detail is filled in so the page
        // has every field it shows.
        TestServer.ok("MallShop/goodsDetail", """{"id":"5","shop_id":"3","goods_type":"1","goods_title":"保温杯","goods_subtitle":"",
            "goods_detail":"","market_price":"79","sale_price":"59","pink_price":"0","express_price":"0","sale_amount":"12","stock_amount":"100",
            "desc":"","goods_brokerage":"1","sku_coupon":"0","sku_brokerage":"1","collect_id":"","collected":"0","promotion_status":"0",
            "cover_image":["http://127.0.0.1/cup.png"],"detail_image":[],"goods_shop_coupon":[],"goods_sku_list":[],"goods_sku_key":[],
            "goods_shop_info":{"shop_id":"3","shop_title":"杯子店","shop_cover_image":"","composite_evaluate_score":"5","describe_evaluate_score":"5",
            "service_evaluate_score":"5","logistics_evaluate_score":"5","follow_amount":"10"},
            "goods_comment":{"goods_comment_type":{"comment_amount":"0","image_amount":"0","evaluate_one_amount":"0","evaluate_two_amount":"0",
            "evaluate_three_amount":"0","append_amount":"0"},"goods_comment_data":[]}}""")
        // start needs an activity to launch from, so a bare Activity is set up just for that.
        MallGoodsDetailsActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "5")
        // Waiting for the title means the detail answer has arrived before a test taps share.
        return Screens.start<MallGoodsDetailsActivity>(Screens.nextStarted()!!).also { MallTestKit.waitForText(it, "保温杯") }
    }

    @Test
    fun shareToMomentsFetchesTheLinkAndHandsItToWeChat() {
        Screens.logIn()
        // Stubbed before the tap, so the link request made after choosing moments gets this
        // answer.
        TestServer.ok("CustomUser/userShareLink", """{"share_link":"http://127.0.0.1/g/5"}""")
        goodsPage().view<View>("tv_share").performClick()
        // The latest dialog is the share dialog the tap just opened. tv_pyq lives in libcommon's
        // layout, hence the fully qualified R.
        ShadowDialog.getLatestDialog().findViewById<View>(com.en.libcommon.R.id.tv_pyq).performClick()
        // The request is not recorded the moment the click returns, so the test polls for it.
        Screens.waitFor("share link") { TestServer.requested("CustomUser/userShareLink").isNotEmpty() }
        // single() fails if the link was requested more than once.
        val sent = TestServer.requested("CustomUser/userShareLink").single().fields
        // share_param joins the goods field name and the goods id: id=5.
        assertEquals(listOf("9", "id=5"), listOf(sent["share_type"], sent["share_param"]))
        // No WeChat client is installed here, so ShareSDK reports the share as failed.
        Screens.waitFor("share result") { Screens.toast() == "分享失败" }
    }

    @Test
    fun shareWhileLoggedOutAsksForLogin() {
        Screens.loggedOut()
        goodsPage().view<View>("tv_share").performClick()
        // returnUrl holds the details page's route path. The !! fails the test if nothing was
        // started.
        assertEquals("/mall/MallGoodsDetailsActivity", Screens.nextStarted()!!.getStringExtra("returnUrl"))
    }
}
