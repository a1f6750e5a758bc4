/*
 * Covers two meal after-sale flows. The first loads pending refund 15, waits for the status tip,
 * and then withdraws the refund through the load button and a confirm view. It expects the screen
 * to finish and the cancel request to carry the same refund id. The second opens the apply form
 * for one goods line without logging in, presses apply with no reason chosen, and expects only a
 * toast.
 */
package com.en.moduleorder.meal.activity

import android.view.View
import android.widget.TextView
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
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 92: a meal order's after-sale progress and its withdrawal; the request form wants a reason first. */
@RunWith(RobolectricTestRunner::class)
class MealRefundActivityTest {

    @Test
    fun aPendingAfterSaleIsWithdrawn() {
        login()
        TestServer.ok("Sh/refundDetail", """{"id":15,"status":1,"refund_bn":"SR15","reason":"餐品变质","goods_num":1,
            "order_goods":[{"id":4,"goods_title":"Lunch box","goods_num":1,"refund_id":15}]}""")
        TestServer.ok("Sh/cancelRefund", msg = "已取消")
        MealRefundActivity.start(caller(), 15)
        val screen = launch<MealRefundActivity>(nextStarted()!!)
        val state = screen.findViewById<TextView>(R.id.tv_deal_status_tip)
        until { state.text == "等待商家处理退款申请" }
        assertEquals("退款原因：餐品变质", screen.findViewById<TextView>(R.id.txt_refund_remake).text)

        screen.findViewById<TextView>(R.id.txt_refund_load).performClick()
        // Drains pending main-thread work so the confirm view is in place before it is looked up
        // and clicked.
        idle()
        screen.findViewById<View>(R.id.tvConfirm).performClick()
        until { screen.isFinishing }
        assertEquals("15", sent("Sh/cancelRefund").single().fields["refund_id"])
    }

    @Test
    fun theRequestFormWantsAReason() {
        // The goods bean carries only an id and a title, and no endpoint is stubbed, so the check
        // rests on the form's own validation.
        MealRefundApplyActivity.start(caller(), MealOrderDetailsEntity.OrderGoodsBean(id = 4, goods_title = "Lunch box"))
        val form = launch<MealRefundApplyActivity>(nextStarted()!!)
        form.findViewById<View>(R.id.txt_apply).performClick()
        idle()
        assertEquals("请选择退款原因", toast())
    }
}
