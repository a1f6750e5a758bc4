/*
 * Hosts the takeout orders fragment, taken from its ARouter path, in a bare AppCompatActivity, and
 * checks the list and receipt action of its first tab. One paged stub answers every orderList
 * request, so any tab that loads sees the same order. The test waits for the row and checks that a
 * status 0 request also went out. It then taps the row's receipt button and expects the confirm
 * request to carry the order id.
 */
package com.en.moduleorder.takeout

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 67: the takeout module's orders tab, its status tabs and a delivered order's receipt. */
@RunWith(RobolectricTestRunner::class)
class TakeOutOrderFragmentTest {

    @Test
    fun theAllTabListsOrdersAndConfirmsReceipt() {
        login()
        page1("TakeoutOrder/orderList", """[{"id":"81","shop_id":"4","shop_title":"Noodle House","goods_title":"Beef noodles",
            "goods_num":2,"total_fee":"30.00","order_status":3,"create_time":"2024-01-01 12:00:00"}]""")
        TestServer.ok("TakeoutOrder/confirmReceive")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/order/takeoutOrderFragment").navigation() as Fragment
        // commitNow attaches the fragment synchronously, so its view tree exists before the
        // polling below begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val rows = { host.window.decorView.findViewById<RecyclerView>(R.id.recyclerView) }
        // orEmpty keeps the check false, rather than throwing, while the list or its first child
        // is still missing.
        until { rows()?.getChildAt(0)?.let(::texts).orEmpty().contains("Noodle House") }
        assertTrue(sent("TakeoutOrder/orderList").any { it.fields["status"] == "0" }) // the pager loads the next tab beside it
        val row = rows().getChildAt(0)
        // Order status 3 is expected to render as the on-the-way label with a confirm-receipt
        // button, and the price keeps the two decimals of total_fee.
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Noodle House", "骑手正在送餐", "¥30.00", "确认收货")))

        row.findViewById<TextView>(R.id.tv2).performClick()
        until { sent("TakeoutOrder/confirmReceive").isNotEmpty() }
        assertEquals("81", sent("TakeoutOrder/confirmReceive").single().fields["order_id"])
    }
}
