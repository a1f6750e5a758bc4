/*
 * Drives the area-agent application in HxbCityApplyActivity. Applying without an area must give a
 * toast. The area dialog's list is then clicked three times, and the test checks the success
 * screen and the fields of the cooperationPost request. A local helper walks the dialog's view
 * tree to find its ListView.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.widget.ListView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HxbCityApplyActivityTest {

    @Test
    fun areaAgentApplicationSentWithTheChosenArea() {
        logIn()
        TestServer.ok("Common/cooperationPost", "[]")
        val screen = start(HxbCityApplyActivity::class.java)
        screen.type("edt_name", "李四")
        screen.type("edt_phone", "13800000000")
        screen.click("txt_apply")
        // The name and phone are already filled, so the missing area is the only reason for this
        // toast.
        assertEquals("请选择代理区域", toast())
        screen.click("txt_area")
        // The dialog's ListView is found by walking every view under its decor view and taking the
        // first ListView.
        val list = (ShadowDialog.getLatestDialog().window!!.decorView.let { d -> all(d).first { it is ListView } }) as ListView
        // Each click on position 0 takes the first entry of the current level, and idle lets the
        // list refill before the next click. Three clicks pick a province, a city and an area.
        repeat(3) { list.performItemClick(null, 0, 0); idle() }
        val area = screen.text("txt_area")!!.split(" ")
        // The chosen area is read back from txt_area rather than fixed, and the three
        // space-separated parts are what the request must carry.
        assertEquals(3, area.size)
        // debounce separates this second txt_apply click from the first one.
        debounce()
        screen.click("txt_apply")
        assertTrue(until { screen.isFinishing })
        assertEquals(HxbCitySubmitSuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val sent = TestServer.requested("Common/cooperationPost")[0].fields
        // cooperation_type is pinned as "3"; the province, city and area values come from the
        // parts of the picked text.
        assertEquals(listOf("3", "李四", "13800000000", area[0], area[1], area[2]),
            listOf("cooperation_type", "contacts", "contact_information", "province", "city", "area").map { sent[it] })
    }

    /**
     * Returns the view followed by all its descendants in depth-first order. A view that is not a
     * ViewGroup adds only itself.
     */
    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
