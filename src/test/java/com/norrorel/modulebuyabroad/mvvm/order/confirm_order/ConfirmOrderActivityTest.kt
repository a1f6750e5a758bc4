/*
 * Robolectric tests of order confirmation. confirm logs in, registers a confirmOrder answer for
 * two units of one goods with the given address list, and routes to the screen with cart id 61 and
 * the given address id, as the cart and the goods page do. The first test submits the order and
 * checks createOrder's address and cart ids. It then starts the pay screen from the recorded
 * intent, picks balance payment and types the pay password, and checks the payOrder fields. The
 * second test shows that an order with no address is refused before createOrder.
 */
package com.norrorel.modulebuyabroad.mvvm.order.confirm_order

import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.norrorel.modulebuyabroad.AbroadTest
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.R
import com.veltarix.lib_comm_pay.view_pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConfirmOrderActivityTest {

    private fun confirm(addresses: String, addressId: String): ConfirmOrderActivity {
        Screens.logIn()
        // 2 units at 99 give the goods total 198 and, with no delivery, tax or discount, the pay
        // total 198.00.
        TestServer.ok("JtOrder/confirmOrder", """{"total_pay_fee":"198.00","user_address":$addresses,"data":{"cart":[
            {"goods_id":9,"goods_title":"面霜","goods_amount":2,"sale_price":"99"}],"delivery_price":0,"goods_total_price":"198",
            "order_num":"2","taxation_fee":"0","discount_price":"0","remark":""}}""")
        // The cart's and the goods page's checkout
        return Screens.route("/buyAbroad/ConfirmOrderActivity") { it.withString("cartIds", "61").withString("addressId", addressId) }
    }

    /** Job 144: the order is created for the chosen address and paid from the balance with the pay password. */
    @Test
    fun createsTheOrderAndPaysFromBalance() {
        // time_limit is in epoch seconds: now divided by 1000, plus 900, so the payment window
        // ends 900 seconds, 15 minutes, ahead.
        TestServer.ok("JtOrder/createOrder", """{"id":"7001","pay_fee":"198.00","time_limit":"${System.currentTimeMillis() / 1000 + 900}"}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"value":"balance","title":"余额支付"}]""")
        TestServer.ok("TakeoutOrder/payOrder")
        // With pay_pwd_status "1" the balance payment asks for the pay password in a dialog.
        SPUtils.getInstance().put("pay_pwd_status", "1")
        val order = confirm("""[{"id":"12","receiver":"张三","mobile":"13800000000","province":"广东省","city":"深圳市","area":"南山区",
            "town":"","address":"科技园1号","is_default":1,"selected":1}]""", "12")
        // The address and the total both come from the confirmOrder answer, so both must be shown
        // before submitting.
        AbroadTest.waitFor("order summary") { AbroadTest.shows(order, "张三") && AbroadTest.shows(order, "198.00") }
        order.findViewById<View>(R.id.tv_submit_order).performClick()
        // The screen finishes once createOrder is answered and the pay screen is started.
        AbroadTest.waitFor("order created") { order.isFinishing }
        val created = TestServer.requested("JtOrder/createOrder").single().fields
        assertEquals("12", created["address_id"])
        assertEquals("61", created["cart_ids"])

        val pay = Screens.start<PayActivity>(Screens.nextStarted(order)!!)
        assertEquals("7001", pay.intent.getStringExtra("orderId"))
        AbroadTest.waitFor("pay methods") { AbroadTest.shows(pay, "余额支付") }
        pay.findViewById<View>(com.veltarix.lib_comm_pay.R.id.tv_confirm).performClick()
        // Typing the six digits is enough to send payOrder; no further tap is made.
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.en.libcommon.R.id.et_content).setText("123456")
        AbroadTest.waitFor("payment") { TestServer.requested("TakeoutOrder/payOrder").isNotEmpty() }
        val paid = TestServer.requested("TakeoutOrder/payOrder").single().fields
        assertEquals("7001", paid["order_id"])
        assertEquals("balance", paid["pay_app_id"])
        // The password is sent as its lowercase MD5 hex, not as typed.
        assertEquals(EncryptUtils.encryptMD5ToString("123456").lowercase(), paid["ogpassword"])
    }

    /** With no address to send to, the order is refused before anything is created. */
    @Test
    fun orderWithoutAddressIsRefused() {
        // user_address is JSON null and addressId "0", so no address is chosen.
        val order = confirm("null", "0")
        AbroadTest.waitFor("order summary") { AbroadTest.shows(order, "面霜") }
        order.findViewById<View>(R.id.tv_submit_order).performClick()
        assertEquals("请选择收货地址", Screens.toast())
        assertTrue(TestServer.requested("JtOrder/createOrder").isEmpty())
    }
}
