/*
 * Serves a customer order summary, a wholesale order list and a remind answer, then checks
 * BillCenterActivity's summary line. It switches to the wholesale tab, checks the first order row,
 * and presses its right-hand action to send a reminder carrying the order id.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillCenterActivityTest {

    @Test
    fun customerTotalsThenAWholesaleOrderIsChased() {
        logIn()
        TestServer.ok("AllianceMember/userOrderList", """{"count":"2","total_amount":"30.00","data":[]}""")
        TestServer.ok("AllianceWholesaleOrder/orderList", """{"data":[{"id":11,"order_bn":"W11","order_title":"红枣礼盒",
            "pay_fee":"99.00","goods_num":2,"order_status":2}]}""")
        TestServer.ok("AllianceWholesaleOrder/remindOrder")
        val screen = start(BillCenterActivity::class.java)
        // count "2" and total_amount "30.00" are joined into the summary with three spaces between
        // the two parts.
        assertTrue(until { screen.text("txt_money_details") == "交易2笔   总金额¥30.00" })
        screen.click("layout_teamwork_order")
        val row = screen.firstRow(1, "rcy")!!
        // The order number is prefixed with "NO.", order_status 2 shows as 待发货, and goods_num 2
        // shows as "x2".
        assertTrue(row.texts().containsAll(listOf("NO.W11", "待发货", "x2")))
        val right = row.findViewById<TextView>(screen.resources.getIdentifier("txt_right", "id", screen.packageName))
        // For this status the right-hand button reads 提醒发货 and sends the remind request when
        // clicked.
        assertEquals("提醒发货", right.text.toString())
        right.performClick()
        assertTrue(until { toast() == "提醒发货成功" })
        // The order's id 11, not its order_bn W11, is sent as order_id.
        assertEquals("11", TestServer.requested("AllianceWholesaleOrder/remindOrder")[0].fields["order_id"])
    }
}
