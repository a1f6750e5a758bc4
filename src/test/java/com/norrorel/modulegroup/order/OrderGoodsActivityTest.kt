package com.norrorel.modulegroup.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.widget.CirCartBuyNumberBtnView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.popup.ShopTableInfoPopup
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.lastToast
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderGoodsActivityTest {

    /** The shop page's 点餐 opens the dine-in menu of shop 8 with OrderGoodsActivity.start(context, shopId). */
    private fun menu(): OrderGoodsActivity {
        login()
        TestServer.ok("GroupOrderingFood/orderingFoodGoodsList", """[{"id":1,"title":"凉菜","check":false,"category_goods":[{"id":"31","shop_id":"8",
            "goods_title":"拍黄瓜","goods_type":1,"is_discount":0,"market_price":"12","min_buy_number":1,"step_number":1}]}]""")
        TestServer.ok("GroupOrderingFood/cartList", """{"goods":[],"total_fee":"0","total_goods_amount":"0","total_pay_fee":"0"}""")
        OrderGoodsActivity.start(caller, "8")
        // the empty cart's answer lands before a test changes the cart, so it can't overwrite a later one
        return started(OrderGoodsActivity::class.java).also { a ->
            waitForText(a, "拍黄瓜"); waitFor { a.findViewById<TextView>(R.id.tvNewPrice).text == "￥0" } }
    }

    /** Job 134: a dish added to the cart is sent for table ordering, the bill shows it, 选好了 goes on to the order, and paying it
     *  at table A3 by Alipay reaches the stand-in, which cancels. */
    @Test
    fun addsDishAndGoesToOrder() {
        val cart = """{"goods":[{"id":31,"cart_id":"c1","title":"拍黄瓜","goods_amount":1,"market_price":"12",
            "step_number":1,"min_buy_number":1}],"total_fee":"12","total_goods_amount":"1","total_pay_fee":"12"}"""
        TestServer.ok("GroupOrderingFood/addCart", cart)
        TestServer.ok("GroupOrderingFood/getShopDesk", """{"shop_title":"老火锅","list":[{"id":3,"name":"A3","eat_number":4,"checked":false}]}""")
        TestServer.ok("GroupOrder/getPlatformCoupon", """{"platform_coupon":0,"total_fee":"12","coupon_desc":"无可用优惠","coupon_message":""}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("Commission/payShop", "\"alipay_sdk=stand-in&order=9\"")
        val order = menu()
        // from here the server's cart holds the dish, also when the screen reloads it
        TestServer.ok("GroupOrderingFood/cartList", cart)
        assertTrue(texts(order).containsAll(listOf("凉菜", "￥12")))
        val dish = order.findViewById<RecyclerView>(R.id.recyclerViewContent).getChildAt(1)
        dish.findViewById<CirCartBuyNumberBtnView>(R.id.cartNumber).getAddImage().performClick()
        waitFor { TestServer.requested("GroupOrderingFood/addCart").isNotEmpty() }
        val sent = TestServer.requested("GroupOrderingFood/addCart").single().fields
        assertEquals(listOf("31", "8", "1", "43"), listOf(sent["goods_id"], sent["shop_id"], sent["goods_amount"], sent["cart_type"]))
        waitFor { order.findViewById<TextView>(R.id.tvNewPrice).text == "￥12" }
        assertEquals("￥12", order.findViewById<TextView>(R.id.tvNewPrice).text.toString())
        order.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == PayOrderListActivity::class.java.name }
        val pay = started(PayOrderListActivity::class.java)
        assertEquals("8", pay.intent.getStringExtra("shopId"))
        waitForText(pay, "老火锅")
        // the pay screen's own cart answer sets the money that is paid
        waitFor { pay.findViewById<TextView>(R.id.tvNewPrice).text == "￥12" }
        // the list's footer holds the table choice; the activity's own 去支付 is its root's direct child
        val list = pay.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.llSelectTable).performClick()
        val tables = { views(pay).filterIsInstance<ShopTableInfoPopup>().single().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { views(pay).any { it is ShopTableInfoPopup } && "A3" in com.elvorio.xiaogeshangcheng.Screens.texts(tables()) }
        tables().getChildAt(0).performClick()
        val root = pay.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until root.childCount).map { root.getChildAt(it) }.single { it.id == R.id.tvPay }.performClick()
        val cashier = { views(pay).filterIsInstance<PayStorePopup>().single() }
        waitFor { views(pay).filterIsInstance<PayStorePopup>().isNotEmpty() && cashier().findViewById<TextView>(R.id.tvPayMethod).text == "支付宝" }
        cashier().findViewById<View>(R.id.tvPay).performClick()
        waitFor { lastToast() == "支付取消" }
        assertEquals("支付取消", lastToast())
        val paid = TestServer.requested("Commission/payShop").single().fields
        assertEquals(listOf("alipay", "43", "3", "8", "12"), listOf(paid["pay_app_id"], paid["type"], paid["desk_number"], paid["shop_id"], paid["money"]))
    }

    /** Every view of [activity]'s window, its popups included. */
    private fun views(activity: Activity, v: View = activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(activity, g.getChildAt(it)) } } ?: emptyList())

    /** With an empty cart 选好了 is refused. */
    @Test
    fun emptyCartIsRefused() {
        val order = menu()
        order.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { lastToast() == "您还未选择商品" }
        assertEquals("您还未选择商品", lastToast())
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }
}
