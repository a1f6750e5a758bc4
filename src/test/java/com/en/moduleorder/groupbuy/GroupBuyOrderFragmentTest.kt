/*
 * Mounts the group-buy orders fragment from /order/groupBuyOrderFragment in a bare
 * AppCompatActivity and waits for the stubbed unpaid order to show. It then taps the order's
 * cancel button. Nothing is sent until the confirm button of the dialog that appears is tapped,
 * and the cancel then carries the order's id, 61.
 */
package com.en.moduleorder.groupbuy

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.tapInDialog
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 83: the group-buy module's orders tab lists orders and cancels an unpaid one after confirmation. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyOrderFragmentTest {

    @Test
    fun anUnpaidOrderIsCancelledOnceConfirmed() {
        login()
        // order_status 1, titled 待付款, is the unpaid state whose row carries cancel and pay
        // buttons.
        page1("GroupOrder/orderList", """[{"id":"61","order_type":1,"order_status":1,"total_fee":"25.00","order_title":"Hotpot for two",
            "og_num":1,"shop_title":"Hot Pot Inn","status_title":"待付款","goods":[]}]""")
        TestServer.ok("GroupOrder/cancelOrder")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/order/groupBuyOrderFragment").navigation() as Fragment
        // commitNow, so the fragment's view exists before the list is looked up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        // Searched from the host's window on each call, so the wait keeps working until the list
        // exists.
        val rows = { host.window.decorView.findViewById<RecyclerView>(R.id.recyclerView) }
        // orEmpty keeps the check false while the first row is missing.
        until { rows()?.getChildAt(0)?.let(::texts).orEmpty().contains("Hot Pot Inn") }
        val row = rows().getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Hot Pot Inn", "Hotpot for two", "¥25.00", "取消订单", "去支付")))

        // tv_btn1 is the cancel button on this unpaid row.
        row.findViewById<TextView>(R.id.tv_btn1).performClick()
        // The tap alone only asks for confirmation, so no cancel request is recorded yet.
        assertEquals(0, sent("GroupOrder/cancelOrder").size)
        // Presses tv_confirm in the latest dialog, which is the confirmation just shown, and then
        // idles.
        tapInDialog(R.id.tv_confirm)
        until { sent("GroupOrder/cancelOrder").isNotEmpty() }
        // The cancel request carries the order's id, 61.
        assertEquals("61", sent("GroupOrder/cancelOrder").single().fields["order_id"])
    }
}
