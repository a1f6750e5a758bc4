/*
 * Follows a shipped mall order's detail screen through its two bottom actions. A canned
 * orderDetail answer with order_status 3 and one parcel in delivery_data is registered, along with
 * an empty confirmReceive answer. The screen is started through its starter with id 52. Once the
 * shipped title shows, the test checks the carrier name from delivery_data. The second button must
 * open the logistics screen, and the third must send the receipt confirmation.
 */
package com.en.moduleorder.mall.activity.comment.detail

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 74: a shipped mall order's details, its parcel and the receipt confirmation. */
@RunWith(RobolectricTestRunner::class)
class MallOrderDetailActivityTest {

    @Test
    fun aShippedOrderShowsItsParcelAndConfirmsReceipt() {
        login()
        TestServer.ok("MallOrder/orderDetail", """{"id":"52","order_bn":"M52","order_type":"0","order_status":"3","pink_status":"0",
            "refund_status":"0","is_comment":"0","can_refund":"0","shop_title":"Tea Shop","total_fee":"18.00","pay_fee":"18.00",
            "goods_fee":"18.00","delivery_fee":"0.00","discount_fee":"0.00","og_num":"1","create_time":"2024-01-01 10:00:00","pay_time":1704074400,
            "receiver_name":"Lee","receiver_mobile":"13800000000","receiver_province":"P","receiver_city":"C","receiver_area":"A","receiver_address":"Road 1",
            "goods":[{"id":"1","goods_id":8,"goods_title":"Green tea","cover_image":"","sku_title":"500g","goods_num":1,"sale_price":18.0}],
            "delivery_data":{"state":"0","logistics":{"logistics_name":"SF Express","logistics_num":"SF9"},"list":[{"context":"On the way","ftime":"2024-01-02"}]}}""")
        TestServer.ok("MallOrder/confirmReceive")
        MallOrderDetailActivity.starter(caller(), "52")
        val detail = launch<MallOrderDetailActivity>(nextStarted()!!)
        val state = detail.findViewById<TextView>(R.id.tv_status_title)
        // The title changes only once the answer is bound, so waiting for it also waits for the
        // load.
        until { state.text == "已发货，请注意查收" }
        assertEquals("SF Express", detail.findViewById<TextView>(R.id.tv_express_name).text)

        detail.findViewById<TextView>(R.id.tv_btn2).performClick()
        val logistics = nextStarted()!!
        // The logistics intent is read but not launched, so the detail screen stays current for
        // the next tap.
        assertEquals(ViewLogisticsActivity::class.java.name, logistics.component!!.className)

        assertEquals("确认收货", detail.findViewById<TextView>(R.id.tv_btn3).text)
        detail.findViewById<TextView>(R.id.tv_btn3).performClick()
        // A single tap on the third button is enough to send the confirmation, which carries order
        // id 52.
        until { sent("MallOrder/confirmReceive").isNotEmpty() }
        assertEquals("52", sent("MallOrder/confirmReceive").single().fields["order_id"])
    }
}
