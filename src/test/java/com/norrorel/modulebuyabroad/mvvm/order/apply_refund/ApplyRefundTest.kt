/*
 * Robolectric tests of the return-and-refund form and the refund details. openForm walks from an
 * order's details to the form: the order's 退款 button, the after-sale choice screen, then its 退货退款
 * entry, starting each recorded intent with Screens.start. The tests check three things: the form
 * needs a reason before anything is sent; a full form sends the order, type and reason, then opens
 * the refund details; and the details can also be opened by order id alone.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.norrorel.modulebuyabroad.AbroadTest
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.mvvm.order.order_details.OrderDetailsActivity
import com.norrorel.modulebuyabroad.mvvm.order.order_details.OrderJson
import com.norrorel.modulebuyabroad.mvvm.order.order_refund.OrderRefundDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplyRefundTest {

    /**
     * One refund record, id 501, for order 88, used as the details answer by two tests.
     */
    private val refundDetail = """{"id":501,"order_id":88,"reason":"不喜欢/效果不好","refund_bn":"RF501","refund_price":"99",
        "create_time":"2026-12-14 11:00:00","update_time":"2026-12-14 11:00:00","status":0,"refund_type":2,"goods":[],"record":[],"delivery_data":[]}"""

    /** From an order's goods, 退款 → 退货退款 opens the form of that goods (the form the tests below fill). */
    private fun openForm(): ApplyRefundActivity {
        Screens.logIn()
        // The shared paid order whose goods line can still be refunded is what makes the 退款 button
        // appear.
        TestServer.ok("JtOrder/orderDetail", OrderJson.paidOrder)
        val order = Screens.route<OrderDetailsActivity>("/buyAbroad/OrderDetailsActivity") { it.withString("orderId", "88") }
        AbroadTest.waitFor("refund button") { AbroadTest.shows(order, "退款") }
        order.findViewById<TextView>(R.id.tvRefund).performClick()
        // Each tap only records an intent, so every next screen is started from the previous
        // screen's intent in turn.
        val service = Screens.start<ToBeReceivedRefundActivity>(Screens.nextStarted()!!)
        service.findViewById<View>(R.id.clTkTh).performClick()
        return Screens.start(Screens.nextStarted()!!)
    }

    /** Job 147: a return with its reason is applied for, and the refund's details open. */
    @Test
    fun appliesForAReturnAndShowsItsDetails() {
        TestServer.ok("JtOrder/orderRefund")
        TestServer.ok("JtOrder/orderRefundDetail", refundDetail)
        val form = openForm()
        assertEquals("申请退货退款", form.findViewById<TextView>(R.id.tvTabTitle).text.toString())
        form.findViewById<View>(R.id.llWhy).performClick()
        AbroadTest.waitFor("reasons") { AbroadTest.shows(form, "不喜欢/效果不好") }
        val found = ArrayList<View>()
        // The reason's text can match more than one view in the window, so the last match found is
        // the one clicked.
        form.window.decorView.findViewsWithText(found, "不喜欢/效果不好", View.FIND_VIEWS_WITH_TEXT)
        found.last().performClick()
        form.findViewById<View>(R.id.tvCommit).performClick()
        // The form finishes only after the refund request is answered, so finishing marks that the
        // request was sent.
        AbroadTest.waitFor("refund applied") { form.isFinishing }
        val sent = TestServer.requested("JtOrder/orderRefund").single().fields
        assertEquals("88", sent["order_id"])
        // type "2" goes with the 退货退款 form opened here.
        assertEquals("2", sent["type"])
        assertEquals("不喜欢/效果不好", sent["reason"])

        val detail = Screens.start<OrderRefundDetailActivity>(Screens.nextStarted()!!)
        AbroadTest.waitFor("refund details") { AbroadTest.shows(detail, "退款原因: 不喜欢/效果不好") }
        // The details request for this refund carries refund_id "501".
        assertEquals("501", TestServer.requested("JtOrder/orderRefundDetail").single().fields["refund_id"])
    }

    /** A form sent with no reason chosen is refused before anything is sent. */
    @Test
    fun refundWithoutReasonIsRefused() {
        // No reason was picked, so the commit tap must be refused at once, with a toast and no
        // request.
        openForm().findViewById<View>(R.id.tvCommit).performClick()
        assertEquals("请选择退款原因", Screens.toast())
        assertTrue(TestServer.requested("JtOrder/orderRefund").isEmpty())
    }

    /** The all-orders list's 售后详情 passes the order's id; the refund detail reads it. */
    @Test
    fun allOrdersOpenTheRefundByOrderId() {
        Screens.logIn()
        TestServer.ok("JtOrder/orderRefundDetail", refundDetail)
        // The all-orders route name leads to OrderRefundDetailActivity, given only the order id
        // 88.
        val detail = Screens.route<OrderRefundDetailActivity>("/buyAbroad/RefundDetailsActivity") { it.withString("orderId", "88") }
        AbroadTest.waitFor("refund details") { AbroadTest.shows(detail, "退款订单号: RF501") }
        // In this path the order id itself is sent as refund_id, so "88" rather than "501".
        assertEquals("88", TestServer.requested("JtOrder/orderRefundDetail").single().fields["refund_id"])
    }
}
