/*
 * Logs in, serves a single cooperation offer from TestServer and starts CooperationActivity. It
 * then checks that the first list row shows the offer title and that clicking the row starts
 * RefreshWebViewActivity.
 */
package com.norrorel.modulemain.mine.activity

import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CooperationActivityTest {

    @Test
    fun cooperationListsOffersAndOpensOne() {
        logIn()
        // The answer is a one-element array, so the list built from it has exactly one row for
        // firstRow(1) to return.
        TestServer.ok("Common/cooperation", """[{"title":"招商合作","desc":"城市合伙人","url":"http://127.0.0.1/c1"}]""")
        val screen = start(CooperationActivity::class.java)
        val row = screen.firstRow(1)!!
        assertTrue(row.texts().contains("招商合作"))
        row.performClick()
        // idle runs before nextStartedActivity is read, so work the click queued has a chance to
        // run and its intent is recorded.
        idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RefreshWebViewActivity::class.java.name, next.component!!.className)
    }
}
