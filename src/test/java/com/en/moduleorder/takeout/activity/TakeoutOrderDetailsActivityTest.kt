/*
 * Exercises the takeout order detail screen in two states. An unpaid order shows a cancel button,
 * and confirming its dialog sends cancelOrder with the order id. An order on its way makes the
 * detail screen start the map screen by itself. The test waits for that intent, launches it, and
 * sends a reminder. It then asks for a refund through a dialog and a reason picker, and expects
 * the reason picked to be the one sent.
 */
package com.en.moduleorder.takeout.activity

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.tapInDialog
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** Job 68: a takeout order's details, opened from the order lists, and cancelling it. */
@RunWith(RobolectricTestRunner::class)
class TakeoutOrderDetailsActivityTest {

    @Test
    fun anUnpaidOrderShowsItsStateAndCanBeCancelled() {
        login()
        // The creation time is the current moment, formatted like the server's other times, so the
        // order's age is close to zero when the screen reads it.
        val created = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        TestServer.ok("TakeoutOrder/orderDetail", """{"id":"77","order_bn":"T77","order_status":1,"create_time":"$created",
            "shop_title":"Noodle House","total_fee":"25.00","packing_fee":"1.00","delivery_fee":"3.00",
            "goods":[{"goods_title":"Beef noodles","goods_num":1,"sale_price":"21.00"}]}""")
        TestServer.ok("TakeoutOrder/cancelOrder")
        TakeoutOrderDetailsActivity.starter(caller(), "77")
        val details = launch<TakeoutOrderDetailsActivity>(nextStarted()!!)
        val status = details.findViewById<TextView>(R.id.tv_status)
        until { status.text == "待支付" }
        assertEquals("77", sent("TakeoutOrder/orderDetail").single().fields["order_id"])
        assertEquals("Noodle House", details.findViewById<TextView>(R.id.tv_shop_name).text)
        // Status 1 is expected to read as awaiting payment and to put cancel on the first button.
        assertEquals("取消订单", details.findViewById<TextView>(R.id.btn1).text)

        details.findViewById<TextView>(R.id.btn1).performClick()
        // The cancel request is sent only after the dialog's right-hand button is tapped.
        tapInDialog(R.id.tv_right)
        until { sent("TakeoutOrder/cancelOrder").isNotEmpty() }
        assertEquals("77", sent("TakeoutOrder/cancelOrder").single().fields["order_id"])
    }

    @Test
    fun anOrderOnItsWayShowsTheMapWhereTheUserRemindsAndAsksForARefund() {
        login()
        // Status 3, with shop, customer, and rider coordinates, is the case where the detail
        // screen hands over to the map screen.
        TestServer.ok("TakeoutOrder/orderDetail", """{"id":"78","order_bn":"T78","order_status":3,"arrival_time":"12:30",
            "shop_title":"Noodle House","shop_lat":"30.10","shop_lon":"120.10","latitude":"30.20","longitude":"120.20",
            "rider_lat":"30.15","rider_lon":"120.15","rider_name":"Li","total_fee":"25.00",
            "goods":[{"goods_title":"Beef noodles","goods_num":1,"sale_price":"21.00"}]}""")
        TestServer.ok("TakeoutOrder/remindOrder")
        TestServer.ok("TakeoutOrder/orderRefund")
        TakeoutOrderDetailsActivity.starter(caller(), "78")
        launch<TakeoutOrderDetailsActivity>(nextStarted()!!)
        lateinit var next: android.content.Intent
        // Polls the started intents until one names the map activity, and keeps that intent in
        // next for the launch below.
        until { nextStarted()?.takeIf { it.component?.className == TakeoutOrderDetailsMapActivity::class.java.name }?.also { next = it } != null }
        val map = launch<TakeoutOrderDetailsMapActivity>(next)
        // The map screen must show the arrival time inside its sentence, the three action labels,
        // and the rider name from the detail answer.
        until { texts(map).containsAll(listOf("预计12:30送达", "催单", "申请退款", "确认收货", "Li")) }
        map.findViewById<android.view.View>(R.id.ll_btn2).performClick()
        until { sent("TakeoutOrder/remindOrder").isNotEmpty() }

        // The refund button brings up a dialog, and its refund entry must start the refund form.
        map.findViewById<TextView>(R.id.btn1).performClick()
        tapInDialog(R.id.tv_refund)
        val form = launch<RefundActivity>(nextStarted()!!)
        until { form.findViewById<TextView>(R.id.tv_shop_name).text == "Noodle House" }
        form.findViewById<TextView>(R.id.tv_reason).performClick()
        // The second option in the reason picker is expected to be sent as "商家送餐太慢".
        tapInDialog(R.id.tv_reason_2)
        form.findViewById<TextView>(R.id.bnt_commit).performClick()
        until { sent("TakeoutOrder/orderRefund").isNotEmpty() }
        assertEquals("商家送餐太慢", sent("TakeoutOrder/orderRefund").single().fields["reason"])
    }
}
