/*
 * Loads a pending takeout refund for order 77 and checks how the screen shows its status, reason,
 * and order number. The test then taps the withdraw button and expects the cancel request to carry
 * the same order id. The detail answer has empty record and goods lists, so the checks look only
 * at the header texts.
 */
package com.en.moduleorder.takeout.activity

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 69: a takeout refund's progress, and withdrawing the request. */
@RunWith(RobolectricTestRunner::class)
class RefundDetailsActivityTest {

    @Test
    fun aPendingRefundShowsItsProgressAndCanBeWithdrawn() {
        login()
        TestServer.ok("TakeoutOrder/orderRefundDetail", """{"status":"1","order_bn":"T77","order_price":"25.00","reason":"Arrived cold",
            "create_time":"2024-01-01 12:30","shop_tel":"02000000","record":[],"goods":[]}""")
        TestServer.ok("TakeoutOrder/orderCancelRefund")
        RefundDetailsActivity.starter(caller(), "77")
        val screen = launch<RefundDetailsActivity>(nextStarted()!!)
        val title = screen.findViewById<TextView>(R.id.tv_title)
        // Status "1", sent as a string, is expected to read as waiting for the shop to handle the
        // refund.
        until { title.text == "等待商家处理" }
        // The reason and order number are shown behind fixed prefixes, and the test checks the
        // whole text.
        assertEquals("退款原因：Arrived cold", screen.findViewById<TextView>(R.id.tv_refund_reason).text)
        assertEquals("订单号：T77", screen.findViewById<TextView>(R.id.tv_order_no).text)

        // No confirmation step is tapped here, so the cancel request must follow the button click
        // directly.
        screen.findViewById<TextView>(R.id.bnt_revocation).performClick()
        until { sent("TakeoutOrder/orderCancelRefund").isNotEmpty() }
        assertEquals("77", sent("TakeoutOrder/orderCancelRefund").single().fields["order_id"])
    }
}
