/*
 * Tests the Orders tab, which ARouter hands back as a fragment for /order/allOrderFragment.
 * showOrdersTab mounts it in a bare AppCompatActivity. The first test lists a type 2 mall row with
 * order_status 1 and cancels it through tv_btn1, after which the list asks for page 1 again. It
 * then taps the row to open that order's detail. The second test opens the title menu and taps its
 * mall entry, which starts OrderContainerActivity with moduleType 2.
 */
package com.en.moduleorder.all

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderContainerActivity
import com.en.moduleorder.OrderTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.detail.MallOrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 65 and 66: the Orders tab's mixed list, a row's actions and the category menu. */
@RunWith(RobolectricTestRunner::class)
class AllOrderListFragmentTest {

    /**
     * One row of the mixed list. type 2 marks a mall order, and data holds the mall order itself.
     * order_status 1 shows as unpaid, with cancel and pay buttons.
     */
    private val mallRow = """{"type":2,"order_bn":"M1","create_time":"2024-01-01","deleted":0,"id":31,"custom_uid":7,
        "data":{"id":"31","shop_title":"Fresh Shop","og_num":2,"total_fee":"9.90","order_type":"0","order_status":"1",
        "goods":[{"goods_id":3,"goods_title":"Apple","cover_image":""}]}}"""

    /** The tab as MainActivity builds it: the fragment ARouter hands back, shown in the tab's container. */
    private fun showOrdersTab(): Fragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/order/allOrderFragment").navigation() as Fragment
        // commitNow attaches the fragment at once, so its view exists when the test looks it up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun ordersAreListedAndAnUnpaidMallOrderCanBeCancelledOrOpened() {
        login()
        page1("CustomUser/allOrder", "[$mallRow]")
        // The answer is empty, since only the request the cancel sends is checked.
        TestServer.ok("MallOrder/cancelOrder")
        val fragment = showOrdersTab()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Polls until the first row shows the shop's name.
        until { rows.getChildAt(0)?.let(::texts).orEmpty().contains("Fresh Shop") }
        val row = rows.getChildAt(0)
        // 数量：2 and 总价：¥9.90 come from og_num and total_fee in the row's data.
        assertTrue(texts(row).containsAll(listOf("Fresh Shop", "待支付", "数量：2", "总价：¥9.90", "取消订单", "去支付")))

        row.findViewById<TextView>(R.id.tv_btn1).performClick()
        // After the cancel, the list asks for page 1 again, so two page-1 requests mark that the
        // cancel has finished.
        until { sent("CustomUser/allOrder").count { it.fields["page"] == "1" } == 2 }
        // The cancel sends the row's order id, 31.
        assertEquals("31", sent("MallOrder/cancelOrder").single().fields["order_id"])

        row.performClick()
        val detail = nextStarted()!!
        assertEquals(MallOrderDetailActivity::class.java.name, detail.component!!.className)
        // orderId travels as a string extra.
        assertEquals("31", detail.getStringExtra("orderId"))
    }

    @Test
    fun theTitleMenuOpensOneCategorysList() {
        login()
        // An empty list is enough, because only the menu is used.
        TestServer.ok("CustomUser/allOrder", "[]")
        val fragment = showOrdersTab()
        fragment.requireView().findViewById<TextView>(R.id.tv_title).performClick()
        // The menu is looked for from the window's root rather than the fragment's view, and
        // polled because it appears only after the tap.
        until { fragment.requireActivity().window.decorView.rootView.findViewById<TextView>(R.id.tv_shopping) != null }
        fragment.requireActivity().window.decorView.findViewById<TextView>(R.id.tv_shopping).performClick()
        val next = nextStarted()!!
        assertEquals(OrderContainerActivity::class.java.name, next.component!!.className)
        // A missing extra would read as the default 0 and fail here.
        assertEquals(2, next.getIntExtra("moduleType", 0))
    }
}
