/*
 * Opens the Mine tab (index 4) while logged in, with a canned user info answer. It checks the
 * profile texts and which of the agent entries show.
 */
package com.norrorel.modulemain.mine

import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.tab
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Before
    fun loggedIn() {
        Screens.loggedOut()
        Screens.logIn()
    }

    /** Job 22: the Mine tab shows the profile, level, invite code, earnings and the agent's entries. */
    @Test
    fun mineShowsTheProfileAndEntries() {
        // is_agent is 1 and is_contractor is 0; with these flags the test expects tv_poxy shown
        // and tv_rider_poxy gone.
        TestServer.ok("CustomUser/getUserInfo", """{"nick_name":"阿明","avatar":"","birthday":"","mobile":"13800000000","wx_openid":"","qq_openid":"","invite_code":"K7Q2","income_amount":"88.50",
            "current_month_income":"12.00","current_month_estimate_income":"20.00","total_score":"350","vip_level":2,
            "is_alliance":1,"level_name":"金牌会员","is_agent":1,"is_contractor":0}""")
        val main = MainShell.main().get()
        main.tab(4)
        waitForText(main, "阿明")
        // A value and its label share one TextView, joined by a newline, so each pair is matched
        // as one string, such as 88.50 followed by 累计总收入.
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("邀请码：K7Q2", "88.50\n累计总收入",
            "12.00\n本月结算", "成长值：350", "小V哥", "金牌会员")))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_poxy).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_rider_poxy).visibility)
    }
}
