/*
 * Tests the cart tab of the takeout shell. openCart logs in and stubs a cart with one shop and one
 * goods line, plus any JSON the caller appends. It then starts the shell through its router path,
 * switches the bottom bar to position 1, and waits for the shop and the checkout button before
 * returning the cart fragment's view. The tests check out the shop, uncheck a line before checking
 * out, or try to delete in edit mode with nothing checked.
 */
package com.melnenix.magicstickermall.module_takeout.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.shows
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.waitFor
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutSubmitOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakeOutCartFragmentTest {

    /** The cart tab's view (the shell keeps its tabs as fragments tagged by position). */
    private fun openCart(moreGoods: String = ""): View {
        Screens.logIn()
        TestServer.ok("TakeoutIndex/cartList", """[{"shop_id":"7","shop_title":"老街面馆","shop_cover_image":"","shop_delivery_order_amount":"20",
            "shop_close":0,"gross_amount":"30","packing_amount":"2","delivery_amount":"3","is_singkek":0,"delivery_discount":"0",
            "is_delivery_discount":"0","is_new_user":0,"shop_coupon_list":[],"goods_list":[
            {"cart_id":31,"goods_id":9,"goods_amount":2,"sale_price":"15","goods_title":"牛肉面","cover_image":"","sku_title":"大碗",
            "goods_type":1,"goods_least_num":"1","goods_discount_num":"0","market_price":"15","need_packing":1,"packing_price":"1"}$moreGoods]}]""")
        // randomShops answers with an empty list, so any such request made while the tab loads
        // still gets an answer.
        TestServer.ok("TakeoutShop/randomShops", "[]")
        TestServer.ok("TakeoutIndex/removeCart")
        ARouter.getInstance().build("/take_out/TakeOutActivity").navigation(app)
        // The shell is built from the intent that the router navigation started, so the activity
        // receives the router's extras.
        val activity = Robolectric.buildActivity(TakeOutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.findViewById<com.xx.baseuilibrary.view.bottombar.BottomBarLayout>(R.id.bbl).setCurrentItem(1)
        waitFor("cart") { shows(activity, "老街面馆") && shows(activity, "去结算") }
        // The fragment is found by the shell's tag constant, and requireView throws if that
        // fragment has no view yet.
        return activity.supportFragmentManager.findFragmentByTag(TakeOutActivity.INDEX_TAKE_OUT_CART)!!.requireView()
    }

    /** Job 101: the cart tab lists each shop's cart; 去结算 checks out that shop's lines. */
    @Test
    fun checksOutAShopsCart() {
        val cart = openCart()
        cart.findViewById<RecyclerView>(R.id.rec_cart).getChildAt(0).findViewById<View>(R.id.tv_buy).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TakeOutSubmitOrderActivity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra("shop_id"))
        // With a single line, cart 31, the cart_ids extra is just "31", and shop_id comes from the
        // shop's "7".
        assertEquals("31", next.getStringExtra("cart_ids"))
    }

    /** A line unchecked in the shop's cart stays out of the cart ids that go to checkout. */
    @Test
    fun checksOutOnlyTheCheckedLines() {
        val cart = openCart(""",{"cart_id":32,"goods_id":10,"goods_amount":1,"sale_price":"8","goods_title":"卤蛋","cover_image":"","sku_title":"",
            "goods_type":1,"goods_least_num":"1","goods_discount_num":"0","market_price":"8","need_packing":0,"packing_price":"0"}""")
        val shop = cart.findViewById<RecyclerView>(R.id.rec_cart).getChildAt(0)
        // Child 1 of the goods list is the appended line, cart 32, and tapping its check mark
        // unchecks it before checkout.
        shop.findViewById<RecyclerView>(R.id.rec_goods).getChildAt(1).findViewById<View>(R.id.iv_check).performClick()
        shop.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals("31", shadowOf(app).nextStartedActivity.getStringExtra("cart_ids"))
    }

    /** Deleting in edit mode with nothing checked is refused and sends nothing. */
    @Test
    fun deleteWithNothingCheckedIsRefused() {
        val cart = openCart()
        // The right title action puts the cart into edit mode before delete is tried.
        cart.findViewById<View>(R.id.tv_right).performClick()
        cart.findViewById<View>(R.id.tv_delete).performClick()
        assertEquals("请选择想要删除的商品", Screens.toast())
        // The removeCart stub is registered, yet it must never be requested.
        assertTrue(TestServer.requested("TakeoutIndex/removeCart").isEmpty())
    }
}
