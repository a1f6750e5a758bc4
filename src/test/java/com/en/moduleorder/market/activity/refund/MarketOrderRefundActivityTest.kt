/*
 * Walks a market order's refund from the service-type chooser to the sent request. The @Before
 * step signs in and registers canned refund-price and refund answers. It starts the chooser with
 * one goods line, taps the refund-only card, launches the form it opened and waits for its commit
 * button. One test picks a reason, commits and confirms; the other commits with no reason.
 */
package com.en.moduleorder.market.activity.refund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 82: refunding an unshipped market order: service type, reason, confirmation. */
@RunWith(RobolectricTestRunner::class)
class MarketOrderRefundActivityTest {
    private lateinit var form: MarketOrderRefundActivity

    @Before
    fun openTheRefundForm() {
        login()
        TestServer.ok("SlOrder/orderRefundPrice", "39.0")
        TestServer.ok("SlOrder/orderRefund", msg = "申请成功")
        val order = MarketOrderDetailEntity().apply { id = "71"; goods = listOf(OrderGoodsEntity().apply { id = "5"; goods_title = "Rice" }) }
        MarketOrderChooseRefundTypeActivity.starter(caller(), order)
        launch<MarketOrderChooseRefundTypeActivity>(nextStarted()!!).findViewById<View>(R.id.cv_refund_money).performClick()
        form = launch(nextStarted()!!)
        until { form.findViewById<View>(R.id.tv_commit).visibility == View.VISIBLE }
    }

    @Test
    fun theRefundIsRequestedOnceConfirmed() {
        form.findViewById<View>(R.id.tv_refund_reason).performClick()
        idle()
        // Row 4 (zero-based) of the reason list is the reason posted below.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(4).performClick()
        form.findViewById<View>(R.id.tv_commit).performClick()
        idle()
        // Committing opens a confirmation first; only tvConfirm sends orderRefund and lets the
        // form close.
        form.findViewById<View>(R.id.tvConfirm).performClick()
        until { form.isFinishing }
        val f = sent("SlOrder/orderRefund").single().fields
        // No goods status is picked here, yet is_receive is 2. type is 1 from the refund-only
        // card, and refund_price 39.0 is the canned price answer.
        assertEquals(listOf("71", "5", "1", "2", "39.0", "发票问题"), listOf(f["order_id"], f["order_goods_id"], f["type"], f["is_receive"], f["refund_price"], f["reason"]))
    }

    @Test
    fun withoutAReasonNothingIsAsked() {
        form.findViewById<View>(R.id.tv_commit).performClick()
        idle()
        assertEquals("请选择退款原因", toast())
        assertEquals(0, sent("SlOrder/orderRefund").size)
    }
}
