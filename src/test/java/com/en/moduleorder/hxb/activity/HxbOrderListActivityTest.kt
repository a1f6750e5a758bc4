/*
 * Drives the HXB order list from start-up to the first row's two actions. A canned one-page
 * orderList answer with a single order awaiting shipment fills the list. The test waits until the
 * first child of the RecyclerView holds that order's title, then checks the row's texts. It taps
 * the remind button and finally the row itself.
 */
package com.en.moduleorder.hxb.activity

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 89: the agent-shop (HXB) order list, a reminder to ship and the way into an order's details. */
@RunWith(RobolectricTestRunner::class)
class HxbOrderListActivityTest {

    @Test
    fun ordersAreListedTheShopIsRemindedAndARowOpensItsDetails() {
        login()
        TestServer.ok("AllianceRetail/orderList", """{"per_page":10,"current_page":1,"data":[{"id":61,"order_bn":"H61","order_status":2,
            "order_title":"Rice cooker","goods_num":1,"pay_fee":"199.00","shop_title":"Home Store","order_status_text":"待发货","spec_text":"white"}]}""")
        TestServer.ok("AllianceRetail/remindOrder", msg = "reminded")
        HxbOrderListActivity.starter(caller())
        val screen = launch<HxbOrderListActivity>(nextStarted()!!)
        // Each call looks the RecyclerView up again, so the polling in until always reads the
        // current list.
        val rows = { screen.findViewById<RecyclerView>(R.id.rcy) }
        until { rows()?.getChildAt(0)?.let { "Rice cooker" in texts(it) } == true } // not the empty view shown before the answer
        val row = rows().getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Home Store", "待发货", "Rice cooker", "￥199.00", "提醒发货")))

        row.findViewById<TextView>(R.id.txt_3).performClick()
        // The reminder is sent asynchronously, so the test waits for the request before reading
        // its order_id, which must be the row's id 61.
        until { sent("AllianceRetail/remindOrder").isNotEmpty() }
        assertEquals("61", sent("AllianceRetail/remindOrder").single().fields["order_id"])

        row.performClick()
        val detail = nextStarted()!!
        assertEquals(AllHxbOrderDetailsActivity::class.java.name, detail.component!!.className)
        // The detail screen takes the id as an Int extra, not a String. The default 0 makes a
        // missing extra fail the check.
        assertEquals(61, detail.getIntExtra("orderId", 0))
    }
}
