/*
 * Drives the market payment screen for an order that has already been created: the chosen pay
 * method and the confirm button send the pay request. open() logs in, primes the list of pay
 * methods, and starts the screen with order 66, waiting until the second method has rendered.
 * pick() taps a method row and then confirm, so every test pays through the same path. The request
 * log shows what was sent.
 */
package com.norrorel.modulenewmall.home.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulenewmall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NPayOrderActivityTest {

    /** The order confirmation opens the payment with the created order; the server offers Alipay and bank cards. */
    private fun open(): NPayOrderActivity {
        login()
        // Two pay methods: row 0 has the value "alipay", and row 1 is the bank card.
        TestServer.ok("TakeoutOrder/orderPayList", """[{"value":"alipay","title":"支付宝"},{"value":"unionpay","title":"银行卡支付"}]""")
        // Order 66 at 59, with a deadline ten minutes ahead in seconds.
        val order = CreateOrderEntity().apply { id = "66"; pay_fee = "59"; time_limit = System.currentTimeMillis() / 1000 + 600 }
        NPayOrderActivity.start(caller, order, "1")
        return started(NPayOrderActivity::class.java).also { waitForText(it, "银行卡支付") }
    }

    /**
     * Selects the row first, because confirm acts on the current choice.
     */
    private fun pick(pay: NPayOrderActivity, row: Int) {
        pay.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(row).performClick()
        pay.findViewById<TextView>(R.id.tv_confirm).performClick()
    }

    /** Job 126: paying by Alipay asks the server for the order string; the Alipay stand-in leaves it unpaid and the failure shows. */
    @Test
    fun alipayUnpaidShowsFailure() {
        // payOrder answers with a bare JSON string, which is the order string handed to the
        // payment SDK.
        TestServer.ok("TakeoutOrder/payOrder", "\"alipay_sdk=stand-in&order=66\"")
        pick(open(), 0)
        // Safe calls, because no dialog may exist yet while the result is pending.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_pay_status)?.text?.toString() == "支付失败" }
        val sent = TestServer.requested("TakeoutOrder/payOrder").single().fields
        // order_id 66 comes from the order, and pay_app_id is row 0's value; type is checked
        // exactly as sent.
        assertEquals(listOf("7", "66", "alipay"), listOf(sent["type"], sent["order_id"], sent["pay_app_id"]))
    }

    /** A bank-card payment with no card chosen asks for one and sends nothing. */
    @Test
    fun bankCardWithoutCardIsRefused() {
        pick(open(), 1)
        // Read at once: with no card chosen, the refusal comes before any request.
        assertEquals("请选择银行卡", lastToast())
        assertTrue(TestServer.requested("TakeoutOrder/payOrder").isEmpty())
    }
}
