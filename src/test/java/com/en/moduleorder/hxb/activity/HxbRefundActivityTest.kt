/*
 * Covers two HXB after-sale screens. The first test opens the progress screen directly with a
 * refundId extra and waits until the canned refundDetail answer with status 1 becomes the pending
 * tip. It then withdraws the request through a confirmation step and expects the screen to close.
 * The second test opens the request form with an order entity and no server answers, showing that
 * a missing reason stops the form before any request.
 */
package com.en.moduleorder.hxb.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.app
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 90: an HXB after-sale request's progress and its withdrawal; the request form wants a reason first. */
@RunWith(RobolectricTestRunner::class)
class HxbRefundActivityTest {

    @Test
    fun aPendingAfterSaleIsWithdrawn() {
        login()
        TestServer.ok("AllianceRetail/refundDetail", """{"id":14,"status":1,"refund_bn":"RF14","reason":"发票问题","goods_num":1,
            "refund_price":"59.00","order_goods":[{"id":3,"goods_title":"Tea set","goods_num":1,"refund_id":14}]}""")
        TestServer.ok("AllianceRetail/cancelRefund", msg = "已取消")
        // As AllHxbOrderDetailsActivity opens it for a goods line under refund.
        val screen = launch<HxbRefundActivity>(Intent(app, HxbRefundActivity::class.java).putExtra("refundId", 14))
        val state = screen.findViewById<TextView>(R.id.tv_deal_status_tip)
        until { state.text == "等待商家处理退款申请" }
        assertEquals("14", sent("AllianceRetail/refundDetail").single().fields["refund_id"])
        assertEquals("退款金额：￥59.00", screen.findViewById<TextView>(R.id.txt_refund_money).text)

        // The withdraw button only opens a confirmation. idle lets that step appear before
        // tvConfirm is tapped.
        screen.findViewById<TextView>(R.id.txt_refund_load).apply { assertEquals("取消售后", text) }.performClick()
        idle()
        screen.findViewById<View>(R.id.tvConfirm).performClick()
        // The screen closes once the cancelRefund call succeeds, so isFinishing marks the end of
        // the withdrawal.
        until { screen.isFinishing }
        assertEquals("14", sent("AllianceRetail/cancelRefund").single().fields["refund_id"])
    }

    @Test
    fun theRequestFormWantsAReason() {
        // Only the order id and one goods line are set, which is enough for the form to open and
        // run its reason check.
        val order = HxbOrderListDetailsEntity(id = 61, goods = listOf(HxbOrderListDetailsEntity.GoodsBean(id = 3, goods_title = "Tea set")))
        val form = launch<RefundApplyActivity>(Intent(app, RefundApplyActivity::class.java).putExtra("data", order))
        form.findViewById<View>(R.id.txt_apply).performClick()
        idle()
        assertEquals("请选择退款原因", toast())
    }
}
