/*
 * Robolectric test of an order's details page, routed with an order id as the all-orders list and
 * the pay result open it. The page loads the shared paid order, shows its state, number and goods,
 * and puts 提醒发货 on the bottom-end button. Tapping that button sends remindOrder with the order id
 * and shows a success toast. OrderJson holds the paid order used here and by the refund tests.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.norrorel.modulebuyabroad.AbroadTest
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailsActivityTest {

    /** Job 145: a paid order waiting for shipment shows its state and goods; 提醒发货 reminds the seller. */
    @Test
    fun remindsTheSellerOfAPaidOrder() {
        Screens.logIn()
        TestServer.ok("JtOrder/orderDetail", OrderJson.paidOrder)
        TestServer.ok("JtOrder/remindOrder")
        // The all-orders list and the pay result open an order by its id
        val activity = Screens.route<OrderDetailsActivity>("/buyAbroad/OrderDetailsActivity") { it.withString("orderId", "88") }
        // The state line and the goods list fill separately, so each is waited for.
        AbroadTest.waitFor("order") { AbroadTest.shows(activity, "待发货,暂无物流信息") }
        // The number shown is order_bn, JT0088, not the id 88.
        assertEquals("订单编号: JT0088", activity.findViewById<TextView>(R.id.tvOrderNumber).text.toString())
        AbroadTest.waitFor("goods") { AbroadTest.shows(activity, "面霜") }

        val remind = activity.findViewById<TextView>(R.id.tvBottomEnd)
        assertEquals("提醒发货", remind.text.toString())
        remind.performClick()
        // an earlier toast (another answer's) may be the latest until the reminder's answer lands: wait for that one
        AbroadTest.waitFor("reminder") { TestServer.requested("JtOrder/remindOrder").isNotEmpty() && Screens.toast() == "已成功提醒卖家发货" }
        // single() also checks that the tap sent exactly one reminder.
        assertEquals("88", TestServer.requested("JtOrder/remindOrder").single().fields["order_id"])
        assertEquals("已成功提醒卖家发货", Screens.toast())
    }
}

/** A paid global-buy order (88) waiting for shipment, with one goods line (501) that can still be refunded. */
object OrderJson {
    /**
     * Order 88 with one goods line, id 501: 2 units of goods 9 at 99, so goods_fee and pay_fee are
     * 198; the line's zero refund fields keep it refundable.
     */
    const val paidOrder = """{"id":88,"order_bn":"JT0088","order_type":1,"order_status":2,"pink_status":0,"refund_status":0,
        "is_comment":0,"create_time":"2026-12-14 10:00:00","goods_fee":"198","delivery_fee":"0","taxation_fee":"0","discount_fee":"0",
        "pay_fee":"198","og_num":2,"receiver_name":"张三","receiver_mobile":"13800000000","delivery_data":[],
        "goods":[{"id":501,"order_id":88,"goods_id":9,"goods_num":2,"goods_title":"面霜","cover_image":"","sale_price":"99",
        "refund_status":"0","is_refund":0,"is_comment":0}]}"""
}
