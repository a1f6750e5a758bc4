/*
 * Covers daily sign-in and its score records. info() answers signInfo with today's state and day
 * count, and a later call replaces the earlier answer so a reload sees new data. The first test
 * signs in and expects signInfo reloaded to show "已签到" and a count of 4, with exactly one sign
 * request. It then opens SingRecordActivity through the started intent and checks the record row
 * and the monthly score. The second drives pull-ups by hand on a list whose page 2 never answers,
 * and checks that the failed page is asked for again.
 */
package com.norrorel.modulemain.sing

import android.os.SystemClock
import android.view.MotionEvent
import com.elvorio.xiaogeshangcheng.TestServer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.firstRow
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

@RunWith(RobolectricTestRunner::class)
class SingInActivityTest {

    /**
     * today is written as a JSON boolean and num as a string; total_score stays fixed at 30.
     */
    private fun info(today: Boolean, num: String) = TestServer.ok("CustomUser/signInfo",
        """{"is_today_sign":$today,"logs":[],"num":"$num","total_score":"30"}""")

    @Test
    fun signingInReloadsTheDayAsSignedAndRecordsList() {
        logIn()
        info(false, "3")
        TestServer.ok("CustomUser/sign")
        val screen = start(SingInActivity::class.java)
        assertTrue(until { screen.text("tv_sign_num") == "3" })
        assertEquals("立即签到", screen.text("tv_sign_btn"))
        // Set before the tap, so the reload after signing sees the day as signed with 4 days.
        info(true, "4")
        screen.click("tv_sign_btn")
        assertTrue(until { screen.text("tv_sign_btn") == "已签到" })
        assertEquals("4", screen.text("tv_sign_num"))
        assertEquals(1, TestServer.requested("CustomUser/sign").size)
        TestServer.ok("CustomUser/signList", """{"total_score":"30","month_score":"12","data":[{"create_time":"2026-12-01","id":1,"num":1,"score":2,"title":"签到"}]}""")
        debounce()
        screen.click("ll_score")
        val records = start(SingRecordActivity::class.java) { putExtras(shadowOf(screen).nextStartedActivity) }
        // Worked: score 2 shows as "+2", beside its title and create_time.
        assertTrue(records.firstRow(1)!!.texts().containsAll(listOf("+2", "签到", "2026-12-01")))
        // month_score 12 is shown as "本月获取 12".
        assertEquals("本月获取 12", records.text("tv_month_score"))
    }

    /** A records page that fails to load is asked for again by the next pull-up, not skipped. */
    @Test
    fun failedRecordsPageIsAskedAgain() {
        logIn()
        // Only the "?page=1" key is answered, so page 2 has no answer.
        TestServer.ok("CustomUser/signList?page=1", """{"total_score":"30","month_score":"12","data":[{"create_time":"2026-12-01","id":1,"num":1,"score":2,"title":"签到"}]}""")
        val records = start(SingRecordActivity::class.java)
        // Page 1 is shown before any pull-up starts.
        records.firstRow(1)
        for (times in 2..3) { // page 2 has no answer, so each pull-up fails
            // One time serves as both down time and event time for all four events of a gesture.
            val t = SystemClock.uptimeMillis()
            // A drag on smart_refresh from y 900 up to y 100 is a pull-up, which asks for the next
            // page.
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
                records.view("smart_refresh").dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
            // The next gesture starts only when the signList request count reaches times and the
            // layout is back to RefreshState.None, so no pull is sent while the last one is still
            // in progress.
            assertTrue(until { TestServer.requested("CustomUser/signList").size == times && (records.view("smart_refresh") as SmartRefreshLayout).state == RefreshState.None })
        }
        // Worked: page 1 on opening, then page 2 for each of the two pull-ups, because a failed
        // page 2 does not advance the page.
        assertEquals(listOf("1", "2", "2"), TestServer.requested("CustomUser/signList").map { it.fields["page"] })
    }
}
