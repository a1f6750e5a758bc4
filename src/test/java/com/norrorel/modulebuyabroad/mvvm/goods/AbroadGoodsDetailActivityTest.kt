/*
 * Robolectric tests of the goods details page, routed with a goods id as lists, banners and
 * messages open it. openGoods logs in and registers the details, an empty address list and an
 * add-to-cart answer, then waits until the goods' name is shown. One test follows buy-now through
 * the spec popup: add-to-cart with order_now, then the order screen carrying the new cart id. The
 * other checks where the cart, share and address buttons lead.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.norrorel.modulebuyabroad.AbroadTest
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.AbroadMainActivity
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.mvvm.address.AbroadAddressManageListActivity
import com.norrorel.modulebuyabroad.mvvm.order.confirm_order.ConfirmOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbroadGoodsDetailActivityTest {

    private fun openGoods(): AbroadGoodsDetailActivity {
        Screens.logIn()
        // Stock 10 with no purchase limit, so buying one unit from the spec popup is allowed.
        TestServer.ok("JtShop/goodsDetail", """{"goods_id":9,"id":9,"goods_name":"面霜","sale_price":"99","market_price":"120",
            "activity_price":"0","goods_type":"0","collected":0,"collect_id":0,"sku_coupon":"0","sku_brokerage":"0","img_url":[],
            "goods_detail_image":"","country":"日本","brand":"资生堂","stock_amount":10,"purchase_limit":0,"sale_amount":3,
            "seckill_sale_amount":0,"scene_status":0,"scene_start_time":0,"scene_end_time":0,"promotion_pink":[],
            "goods_comment":{"goods_comment_data":[],"goods_comment_type":{}}}""")
        TestServer.ok("CustomAddress/addressList", "[]")
        // The cart id 55 answered here must reach the order screen as cartIds.
        TestServer.ok("JtShop/addCart", """{"cart_id":"55"}""")
        // Lists, banners and messages open the goods by its id
        val activity = Screens.route<AbroadGoodsDetailActivity>("/buyAbroad/AbroadGoodsDetailActivity") { it.withString("goodsId", "9") }
        AbroadTest.waitFor("goods") { AbroadTest.shows(activity, "面霜") }
        return activity
    }

    /** Job 142: 立即购买 confirms the amount in the spec popup, puts the goods in an order-now cart and opens the order. */
    @Test
    fun buyNowOpensTheOrder() {
        val activity = openGoods()
        activity.findViewById<View>(R.id.tv_buy_now).performClick()
        // The spec popup's confirm button reads "立即购买" only when opened from buy-now, so that
        // label is what the wait matches.
        AbroadTest.waitFor("spec popup") { activity.findViewById<android.widget.TextView>(R.id.tvConfirm)?.text?.toString() == "立即购买" }
        activity.findViewById<View>(R.id.tvConfirm).performClick()
        var next: android.content.Intent? = null
        // The intent is saved as it is found, so the asserts below check that very intent.
        AbroadTest.waitFor("order") { Screens.nextStarted()?.also { next = it }?.component?.className == ConfirmOrderActivity::class.java.name }
        val sent = TestServer.requested("JtShop/addCart").single().fields
        assertEquals("9", sent["goods_id"])
        // order_now "1" marks this add-to-cart as a direct purchase rather than a plain cart add.
        assertEquals("1", sent["order_now"])
        assertEquals(ConfirmOrderActivity::class.java.name, next!!.component!!.className)
        assertEquals("55", next!!.getStringExtra("cartIds"))
    }

    /** The page's cart, share and address buttons reach the screens doing those jobs. */
    @Test
    fun cartShareAndAddressReachTheirScreens() {
        val activity = openGoods()
        activity.findViewById<View>(R.id.tv_btn_cart).performClick()
        // The cart button opens the global-buy shell, which holds the cart tab.
        assertEquals(AbroadMainActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        activity.findViewById<View>(R.id.tvShare).performClick()
        // The share intent is looked up through the activity passed to Screens.nextStarted, unlike
        // the cart intent above.
        assertEquals(com.norrorel.modulemain.mine.activity.ShareActivity::class.java.name, Screens.nextStarted(activity)!!.component!!.className)
        activity.findViewById<View>(R.id.clAddress).performClick()
        // The address row starts its screen for a result, so it is read from the activity's result
        // starts, and the select flag asks for an address to be picked.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AbroadAddressManageListActivity::class.java.name, pick.intent.component!!.className)
        assertTrue(pick.intent.getBooleanExtra("select", false))
    }
}
