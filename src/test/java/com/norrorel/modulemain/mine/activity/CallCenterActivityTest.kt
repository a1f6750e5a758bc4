/*
 * Starts the customer service screen with problemType 15 after a stored login and checks its two
 * lists. rv2 holds three topic rows, the first being 商城. rv1 holds the canned problem, and tapping
 * it starts the refreshing web view screen.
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
class CallCenterActivityTest {

    @Test
    fun customerServiceListsAnswersAndTopics() {
        logIn()
        TestServer.ok("Common/commonProblem", """[{"title":"如何退款","content":"<p>在订单页申请</p>"}]""")
        // problemType 15 is sent as problem_type in the problem request.
        val screen = start(CallCenterActivity::class.java) { putExtra("problemType", 15) }
        // rv2 must hold three rows; the first text of its first row is the topic name.
        assertEquals("商城", screen.firstRow(3, "rv2")!!.texts().first())
        assertEquals("15", TestServer.requested("Common/commonProblem")[0].fields["problem_type"])
        val answer = screen.firstRow(1, "rv1")!!
        assertTrue(answer.texts().contains("如何退款"))
        answer.performClick()
        idle()
        // The started activity is read from the shadow after idling, so the tap's work has run.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RefreshWebViewActivity::class.java.name, next.component!!.className)
    }
}
