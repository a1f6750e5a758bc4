/*
 * Checks that a pending mall refund can be withdrawn from its detail screen. The refund helper
 * registers the orderRefundDetail answer with a given status, and status 1 shows the pending tip.
 * Re-registering the answer with status 4 before tapping withdraw makes the screen's next fetch
 * after orderCancelRefund show the closed tip.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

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

/** Job 77: a pending mall refund's progress, and the user withdrawing it. */
@RunWith(RobolectricTestRunner::class)
class MallOrderRefundDetailActivityTest {

    /**
     * Only status varies between calls; refund_type, price and goods stay the same.
     */
    private fun refund(status: String) = TestServer.ok("MallOrder/orderRefundDetail", """{"order_id":52,"order_bn":"R52","status":"$status",
        "refund_type":2,"reason":"发票问题","order_price":"18.00","goods":[{"id":"7","goods_title":"Green tea","is_refund":1,"goods_num":1}]}""")

    @Test
    fun aPendingRefundIsWithdrawn() {
        login()
        refund("1")
        TestServer.ok("MallOrder/orderCancelRefund", msg = "已撤销")
        MallOrderRefundDetailActivity.starter(caller(), "52")
        val screen = launch<MallOrderRefundDetailActivity>(nextStarted()!!)
        val state = screen.findViewById<TextView>(R.id.tv_deal_status_tip)
        until { state.text == "等待商家处理退款申请" }
        // The money line is order_price 18.00 with a ¥ sign in front.
        assertEquals("¥18.00", screen.findViewById<TextView>(R.id.tv_refund_money).text)

        // Registered before the tap, so the answer read after the withdrawal already carries
        // status 4.
        refund("4")
        screen.findViewById<TextView>(R.id.stv_f).apply { assertEquals("撤销申请", text) }.performClick()
        until { state.text == "已撤销退款申请，退款关闭" }
        assertEquals("52", sent("MallOrder/orderCancelRefund").single().fields["order_id"])
    }
}
