/*
 * Opens OrderContainerActivity with module type 2 and checks that it hosts MallOrderFragment. The
 * list must show the stubbed mall order. The order's remind button must send its id to
 * MallOrder/remindOrder. Order status 2 is shown as 待发货, with a remind button.
 */
package com.en.moduleorder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.mall.MallOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 66 and 73: the category menu's mall entry opens the mall order list, whose rows act on orders. */
@RunWith(RobolectricTestRunner::class)
class OrderContainerActivityTest {

    @Test
    fun theMallEntryListsMallOrdersAndRemindsTheShop() {
        login()
        page1("MallOrder/orderList", """[{"id":"52","shop_title":"Tea Shop","og_num":1,"total_fee":"18.00","order_type":"0",
            "order_status":"2","goods":[{"goods_id":8,"goods_title":"Green tea","cover_image":""}]}]""")
        TestServer.ok("MallOrder/remindOrder", msg = "reminded")
        OrderContainerActivity.starter(caller(), 2)
        val screen = launch<OrderContainerActivity>(nextStarted()!!)
        // The container places its fragment under the tag containerFragment, and type 2 selects
        // the mall fragment.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("containerFragment") is MallOrderFragment)

        // A lambda, so each check finds the list afresh, even before the fragment's view exists.
        val rows = { screen.findViewById<RecyclerView>(R.id.recyclerView) }
        // orEmpty keeps the check false while there is no first row yet.
        until { rows()?.getChildAt(0)?.let(::texts).orEmpty().contains("Tea Shop") }
        assertTrue(sent("MallOrder/orderList").any { it.fields["status"] == "0" }) // the pager loads the next tab beside it
        val row = rows().getChildAt(0)
        // The row's texts are the assertion message, so a failure shows what the row held.
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Tea Shop", "待发货", "共1件商品", "¥18.00", "提醒发货")))

        // tv_btn2 is the remind button on a status 2 row.
        row.findViewById<TextView>(R.id.tv_btn2).performClick()
        until { sent("MallOrder/remindOrder").isNotEmpty() }
        // The remind request carries the row's order id, 52.
        assertEquals("52", sent("MallOrder/remindOrder").single().fields["order_id"])
    }
}
