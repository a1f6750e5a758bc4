package com.en.moduleorder.takeout.activity

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.tapInDialog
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
        assertEquals("取消订单", details.findViewById<TextView>(R.id.btn1).text)

        details.findViewById<TextView>(R.id.btn1).performClick()
        tapInDialog(R.id.tv_right)
        until { sent("TakeoutOrder/cancelOrder").isNotEmpty() }
        assertEquals("77", sent("TakeoutOrder/cancelOrder").single().fields["order_id"])
    }
}
