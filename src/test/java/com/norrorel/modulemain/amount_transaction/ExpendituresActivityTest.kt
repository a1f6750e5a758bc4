/*
 * Tests the spending list and its detail screen. The list shows the month total from count and one
 * row per record. A row click starts the detail screen with the record id; the test builds the
 * detail screen from that same intent, answers its request and checks the amounts. The flow ends
 * with the customer-service link.
 */
package com.norrorel.modulemain.amount_transaction

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.activity.CallCenterActivity
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpendituresActivityTest {

    @Test
    fun spendingRecordsShowTheMonthTotalAndOpenADetail() {
        logIn()
        TestServer.ok("CustomUser/consumptionList", """{"count":25.5,"list":[{"id":"41","shop_id":9,"shop_title":"阿明面馆",
            "cur_money":"25.50","create_time":1765000000,"type_name":"到店付","type_icon":"","type":1}]}""")
        val screen = start(ExpendituresActivity::class.java)
        // The !! fails the test if the list binds no row.
        val row = screen.firstRow(1)!!
        // count 25.5 shows as 支出: ￥25.5, unpadded, unlike the cur_money string.
        assertEquals("支出: ￥25.5", screen.text("tvPay"))
        row.performClick()
        // Runs the click's posted work before reading the started activity.
        idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ExpendituresDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("41", next.getStringExtra("id"))
        // Queued only now because the detail screen requests it as it starts.
        TestServer.ok("CustomUser/consumptionDetail", """{"cur_money":"25.50","platform_coupon":"2.00","order_bn":"C41",
            "order_status":"已完成","pay_app_id":"余额","pay_time":1765000000,"shop_title":"阿明面馆","sub_code_name":""}""")
        // Starting from the list's own intent proves its extras are enough for the detail screen.
        val detail = start(ExpendituresDetailsActivity::class.java) { putExtras(next) }
        assertTrue(until { detail.text("tvPay") == "- ￥25.50" })
        // 27.50 is cur_money 25.50 plus platform_coupon 2.00.
        assertEquals("- ￥27.50", detail.text("tv_all_price"))
        // The type posted, 1, matches the record's type in the list answer.
        assertEquals(listOf("41", "1"), TestServer.requested("CustomUser/consumptionDetail")[0].fields.let { listOf(it["id"], it["type"]) })
        detail.click("tvCustomer")
        // The customer-service link opens CallCenterActivity.
        assertEquals(CallCenterActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
