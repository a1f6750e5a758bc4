/*
 * Checks the machine manager figures. getUserInfo supplies counts and profits for today, the week
 * and the month. The first tab shows today's values, and selecting tab 1 must switch the same two
 * views to the week's. The device entry must open DeviceListActivity.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

import com.elvorio.xiaogeshangcheng.TestServer
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MealManagerActivityTest {

    @Test
    fun machineManagerShowsTodayAndWeekFiguresAndOpensDevices() {
        logIn()
        TestServer.ok("CustomUser/getUserInfo", """{"sh_today_count":3,"sh_today_profit":"12.00",
            "sh_week_count":20,"sh_week_profit":"80.00","sh_month_count":90,"sh_month_profit":"300.00"}""")
        val screen = start(MealManagerActivity::class.java)
        assertTrue(until { screen.text("txt_order_count") == "3" })
        // While the first tab is selected, txt_earnings_month holds today's profit of 12.00.
        assertEquals("12.00", screen.text("txt_earnings_month"))
        (screen.view("tabLayout") as TabLayout).getTabAt(1)!!.select()
        // idle() lets the tab listener's work run before the count is read, and the week count is
        // 20.
        idle()
        assertEquals("20", screen.text("txt_order_count"))
        screen.click("txt_device")
        assertEquals(DeviceListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
