/*
 * Checks the income summary. The test queues a myProfit reply and waits for the total. It then
 * checks the month figure and that the request was made, and finally taps the detail link and
 * expects IncomeDetailActivity as the started screen.
 */
package com.norrorel.modulemain.mine.activity.income

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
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
class MyIncomeActivityTest {

    @Test
    fun incomeShowsTheFiguresAndOpensTheDetails() {
        logIn()
        TestServer.ok("Commission/myProfit", """{"total_amount":"120.00","balance_amount":"80.00",
            "month_amount":"30.00","mouth_predict":"35.00","last_amount":"20.00","last_predict":"22.00",
            "yesterday_amount":"1.00","yesterday_predict":"1.50"}""")
        val screen = start(MyIncomeActivity::class.java)
        // The total is matched with a leading space before the yen sign, while the month figure
        // below has none, so both formats are pinned exactly.
        assertTrue(until { screen.text("tv_income_total") == " ¥ 120.00" })
        // Only month_amount reaches this view, and the month's predicted value is not part of its
        // text.
        assertEquals("¥ 30.00", screen.text("tv_income_month"))
        assertTrue(TestServer.requested("Commission/myProfit").isNotEmpty())
        screen.click("tv_detail")
        // nextStartedActivity is the intent Robolectric recorded from the detail tap.
        assertEquals(IncomeDetailActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
