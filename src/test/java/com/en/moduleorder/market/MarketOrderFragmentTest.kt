/*
 * Hosts the market orders tab in a bare AppCompatActivity, fetching the fragment by its router
 * path with orderType -1. page1 registers a single-page orderList answer holding one paid order.
 * The test checks the tab title, waits for the row, checks its texts and taps its remind button.
 */
package com.en.moduleorder.market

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
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 79: the market's orders tab, as NewMallActivity opens it, lists orders and reminds the shop to ship. */
@RunWith(RobolectricTestRunner::class)
class MarketOrderFragmentTest {

    @Test
    fun aPaidOrderAsksForShipment() {
        login()
        page1("SlOrder/orderList", """[{"id":"71","order_status":"2","order_type":"1","refund_status":"0","total_fee":"39.00",
            "og_num":"2","goods":[]}]""")
        TestServer.ok("SlOrder/remindOrder", msg = "已提醒商家发货")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/order/MarketOrderFragment").withInt("orderType", -1).navigation() as Fragment
        // commitNow attaches the fragment at once, so its views can be found on the very next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertEquals("乐购自营订单", host.findViewById<TextView>(R.id.tv_tab_title).text)

        // Looked up from the window's decor view on each call, so the wait picks up the list once
        // it has been created.
        val rows = { host.window.decorView.findViewById<RecyclerView>(R.id.recyclerView) }
        until { rows()?.getChildAt(0)?.let(::texts).orEmpty().contains("¥39.00") }
        assertTrue(sent("SlOrder/orderList").any { it.fields["status"] == "0" && it.fields["order_type"] == "-1" }) // the pager loads the next tab beside it
        val row = rows().getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("待发货", "共2件商品", "¥39.00", "提醒发货")))

        // On this order_status 2 row, tv_btn2 is the remind button. Its toast is the canned msg,
        // and the request carries id 71.
        row.findViewById<TextView>(R.id.tv_btn2).performClick()
        until { toast() == "已提醒商家发货" }
        assertEquals("71", sent("SlOrder/remindOrder").single().fields["order_id"])
    }
}
