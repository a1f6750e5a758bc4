package com.norrorel.modulemain.sing

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingInActivityTest {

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
        info(true, "4")
        screen.click("tv_sign_btn")
        assertTrue(until { screen.text("tv_sign_btn") == "已签到" })
        assertEquals("4", screen.text("tv_sign_num"))
        assertEquals(1, TestServer.requested("CustomUser/sign").size)
        TestServer.ok("CustomUser/signList", """{"total_score":"30","month_score":"12","data":[{"create_time":"2026-12-01","id":1,"num":1,"score":2,"title":"签到"}]}""")
        debounce()
        screen.click("ll_score")
        val records = start(SingRecordActivity::class.java) { putExtras(shadowOf(screen).nextStartedActivity) }
        assertTrue(records.firstRow(1)!!.texts().containsAll(listOf("+2", "签到", "2026-12-01")))
        assertEquals("本月获取 12", records.text("tv_month_score"))
    }
}
