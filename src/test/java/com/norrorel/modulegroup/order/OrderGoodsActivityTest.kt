package com.norrorel.modulegroup.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.widget.CirCartBuyNumberBtnView
import com.norrorel.modulegroup.R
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
        return started(OrderGoodsActivity::class.java).also { waitForText(it, "拍黄瓜") }
    }

    /** Job 134: a dish added to the cart is sent for table ordering, the bill shows it, and 选好了 goes on to the order. */
    @Test
    fun addsDishAndGoesToOrder() {
        val cart = """{"goods":[{"id":31,"cart_id":"c1","title":"拍黄瓜","goods_amount":1,"market_price":"12",
            "step_number":1,"min_buy_number":1}],"total_fee":"12","total_goods_amount":"1","total_pay_fee":"12"}"""
        TestServer.ok("GroupOrderingFood/addCart", cart)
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
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("8", started(PayOrderListActivity::class.java).intent.getStringExtra("shopId"))
    }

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
