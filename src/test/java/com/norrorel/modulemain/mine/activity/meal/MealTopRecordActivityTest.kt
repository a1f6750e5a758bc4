/*
 * Covers the recharge record list. The first test loads one entry and checks the row texts and the
 * balance label. The second returns 20 rows, scrolls to the end and waits for a request for page
 * 2. Both lay the screen out at a fixed size first, because a RecyclerView creates no rows until
 * it has been measured.
 */
package com.norrorel.modulemain.mine.activity.meal

import android.os.Looper
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.layOut
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MealTopRecordActivityTest {

    @Test
    fun rechargeRecordsShowTheBalanceAndEntries() {
        logIn()
        TestServer.ok("Sh/coinLogList", """{"balance":"12.50","data":[{"title":"充值","create_time":"2026-12-01","coin_change_text":"+50"}]}""")
        val screen = start(MealTopRecordActivity::class.java)
        screen.layOut(1080, 1920)
        // Advancing the main looper by 100 ms lets the posted load and layout work run before the
        // row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = screen.firstRow(1, "rcy")!!
        assertTrue(row.texts().containsAll(listOf("充值", "2026-12-01", "+50")))
        // This balance label uses a full-width yen sign.
        assertEquals("账户余额：￥12.50", screen.text("txt_price"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        logIn()
        val row = """{"title":"充值","create_time":"2026-12-01","coin_change_text":"+50"}"""
        // Twenty identical rows make up page 1, and the test then expects reaching the end of the
        // list to ask for page 2.
        TestServer.ok("Sh/coinLogList", "{\"balance\":\"12.50\",\"data\":[${List(20) { row }.joinToString(",")}]}")
        val screen = start(MealTopRecordActivity::class.java)
        screen.layOut(1080, 1920)
        screen.firstRow(20, "rcy")
        // A second layout pass after the rows exist gives the list its full size before the
        // scroll.
        screen.layOut(1080, 1920)
        (screen.view("rcy") as androidx.recyclerview.widget.RecyclerView).scrollBy(0, 100000)
        // A scroll of 100000 pixels is far beyond 20 rows, so the list stops at its last row, and
        // the check accepts any request whose page field is "2".
        assertTrue(until { TestServer.requested("Sh/coinLogList").any { it.fields["page"] == "2" } })
    }
}
