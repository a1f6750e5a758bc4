/*
 * Drives the meal order list against canned server answers. The first test logs in and lists one
 * completed order, follows its rate action, then opens its row into the detail screen and checks
 * the id that was sent. The second test leaves the plain list empty and serves after-sale orders
 * page by page. It swipes the after-sale tab up to reach page two, then checks which actions the
 * new row offers.
 */
package com.en.moduleorder.meal.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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

/** Job 91: meal orders listed, a completed one offered for rating, and its details; after-sale orders on every page. */
@RunWith(RobolectricTestRunner::class)
class MealOrderListActivityTest {

    @Test
    fun aCompletedMealOrderIsListedRatedAndOpened() {
        login()
        // With order_status 5, the row is expected to offer both delete and rate. Its pay_fee
        // 25.00 for 2 items makes the summary line 共2件商品 应付款￥25.00.
        TestServer.ok("Sh/orderList", """{"data":[{"id":91,"order_status":5,"order_status_text":"已完成","goods_num":2,"pay_fee":"25.00",
            "order_goods":[{"goods_title":"Lunch set","sale_price":"12.50","goods_num":2}]}]}""")
        TestServer.ok("Sh/orderDetail", """{"order_bn":"S91","order_status":5,"order_status_text":"已完成","create_time":"2024-01-01 12:00",
            "pay_name":"微信","goods_num":2,"goods_fee":"25.00","total_fee":"25.00","order_goods":[{"id":1,"goods_title":"Lunch set","sale_price":"12.50","goods_num":2}]}""")
        MealOrderListActivity.starter(caller())
        val screen = launch<MealOrderListActivity>(nextStarted()!!)
        val rows = { screen.findViewById<RecyclerView>(R.id.rcy) }
        until { rows()?.getChildAt(0)?.let { "Lunch set" in texts(it) } == true } // not the empty view shown before the answer
        val row = rows().getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("已完成", "Lunch set", "共2件商品 应付款￥25.00", "删除订单", "去评价")))

        // The rate action is only checked by the class of the intent it starts, and that screen is
        // never launched.
        row.findViewById<TextView>(R.id.txt_3).performClick()
        assertEquals(MealCommentActivity::class.java.name, nextStarted()!!.component!!.className)

        row.performClick()
        val detail = launch<AllMealOrderDetailsActivity>(nextStarted()!!)
        val number = detail.findViewById<TextView>(R.id.txt_number)
        until { number.text == "订单编号：S91" }
        // The detail request carries the list row's id, 91, and not the order_bn S91 that the
        // detail answer shows.
        assertEquals("91", sent("Sh/orderDetail").single().fields["id"])
        assertEquals("￥25.00", detail.findViewById<TextView>(R.id.txt_money_all).text)
    }

    @Test
    fun afterSaleOrdersOnALaterPageOfferTheirDetails() {
        login()
        // Builds one after-sale order per page, with id and refund_id equal, so page 1 answers
        // order 1 and page 2 answers order 2.
        val order = { id: Int -> """{"data":[{"id":$id,"refund_id":$id,"order_status":5,"refund_status":2,"goods_num":1,"pay_fee":"9.00","order_goods":[]}]}""" }
        TestServer.ok("Sh/orderList", """{"data":[]}""")
        TestServer.ok("Sh/refundList", order(1))
        TestServer.ok("Sh/refundList?page=2", order(2))
        MealOrderListActivity.starter(caller())
        val screen = launch<MealOrderListActivity>(nextStarted()!!)
        // The after-sale tab is the fragment created with orderStatus 11. Its list and refresh
        // layout are looked up in that fragment's own view.
        val page = screen.supportFragmentManager.fragments.first { it.arguments!!.getInt("orderStatus") == 11 }.view!!
        val rows = page.findViewById<RecyclerView>(R.id.rcy)
        until { rows.getChildAt(0)?.let { "售后详情" in texts(it) } == true }
        val t = SystemClock.uptimeMillis()
        // A drag on the refresh layout from y 900 up to 100 with one shared timestamp. It is
        // expected to load page 2, which the wait below sees as two adapter items.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
            page.findViewById<View>(R.id.srl).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        until { rows.adapter!!.itemCount == 2 && rows.getChildAt(1) != null }
        // Filtering to the three action labels shows that the page-2 row offers only after-sale
        // details, with neither delete nor rate.
        assertEquals(listOf("售后详情"), texts(rows.getChildAt(1)).filter { it in listOf("售后详情", "删除订单", "去评价") })
    }
}
