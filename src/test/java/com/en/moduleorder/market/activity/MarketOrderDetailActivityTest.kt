/*
 * Covers the market order detail screen in two states. The first test loads an order with
 * order_status 2 and can_refund 1, so the buttons read after-sale and remind-to-ship. Its remind
 * tap posts remindOrder with the order id. The second test gives one parcel in delivery_data that
 * lists two goods, each with its own after-sale action. It checks that tapping one opens a screen
 * titled with that item.
 */
package com.en.moduleorder.market.activity

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 80: a paid market order waiting for shipment, and reminding the seller. */
@RunWith(RobolectricTestRunner::class)
class MarketOrderDetailActivityTest {

    @Test
    fun aPaidOrderWaitsForShipmentAndTheSellerIsReminded() {
        login()
        TestServer.ok("SlOrder/orderDetail", """{"id":"66","order_bn":"S66","order_type":"0","order_status":"2","pink_status":"0",
            "refund_status":"0","o_refund_status":"0","is_comment":"0","can_refund":"1","shop_title":"Market Stall","total_fee":"12.00",
            "pay_fee":"12.00","goods_fee":"12.00","delivery_fee":"0.00","discount_fee":"0.00","og_num":"1","create_time":"2024-01-01 10:00:00",
            "pay_time":1704074400,"receiver_name":"Lee","receiver_mobile":"13800000000","receiver_province":"P","receiver_city":"C",
            "receiver_area":"A","receiver_address":"Road 1","delivery_data":[],
            "goods":[{"id":"1","goods_id":8,"goods_title":"Honey","cover_image":"","sku_title":"1 jar","goods_num":1,"sale_price":12.0}]}""")
        TestServer.ok("SlOrder/remindOrder", msg = "reminded")
        MarketOrderDetailActivity.starter(caller(), "66")
        val detail = launch<MarketOrderDetailActivity>(nextStarted()!!)
        val state = detail.findViewById<TextView>(R.id.tv_status_title)
        // The title changes only after the answer is bound, so waiting for it keeps the request
        // check that follows from running too early.
        until { state.text == "待发货" }
        assertEquals("66", sent("SlOrder/orderDetail").single().fields["order_id"])
        // With order_status 2 and can_refund 1, the second button offers after-sale and the third
        // reminds the seller.
        assertEquals("申请售后", detail.findViewById<TextView>(R.id.tv_btn2).text)

        assertEquals("提醒发货", detail.findViewById<TextView>(R.id.tv_btn3).text)
        detail.findViewById<TextView>(R.id.tv_btn3).performClick()
        until { sent("SlOrder/remindOrder").isNotEmpty() }
        assertEquals("66", sent("SlOrder/remindOrder").single().fields["order_id"])
    }

    @Test
    fun oneItemsRefundOpensForThatItem() {
        login()
        TestServer.ok("SlOrder/orderDetail", """{"id":"67","order_type":"0","order_status":"2","pink_status":"0","refund_status":"0",
            "o_refund_status":"0","create_time":"2024-01-01 10:00:00","pay_time":1704074400,"delivery_data":[{"status":0,"goods":[
            {"id":"1","goods_title":"Honey","title":"申请售后"},{"id":"2","goods_title":"Jam","title":"申请售后"}]}],
            "goods":[{"id":"1","goods_title":"Honey"},{"id":"2","goods_title":"Jam"}]}""")
        MarketOrderDetailActivity.starter(caller(), "67")
        val rows = launch<MarketOrderDetailActivity>(nextStarted()!!).findViewById<RecyclerView>(R.id.recyclerView)
        // Rescans the visible children on every call, because rows are bound only after the answer
        // arrives and their order is not assumed.
        val jam = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { texts(it).contains("Jam") } }
        until { jam() != null }
        jam()!!.findViewById<TextView>(R.id.stv_refund).performClick()
        // The refund screen is launched as a plain Activity, and only its title is read. That
        // title must be the tapped goods line.
        assertEquals("Jam", launch<Activity>(nextStarted()!!).findViewById<TextView>(R.id.tv_title).text)
    }
}
