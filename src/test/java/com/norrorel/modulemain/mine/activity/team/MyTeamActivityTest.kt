/*
 * Checks the team tabs. groupCount supplies five counts. The header must show their sum, and each
 * tab shows its own count in parentheses. After the screen is laid out, the pager must get the
 * room below the tabs.
 */
package com.norrorel.modulemain.mine.activity.team

import com.elvorio.xiaogeshangcheng.TestServer
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.mine.MineScreens.layOut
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

@RunWith(RobolectricTestRunner::class)
class MyTeamActivityTest {

    @Test
    fun teamTabsCarryTheirCounts() {
        logIn()
        TestServer.ok("Commission/groupCount", """{"first":3,"second":2,"rider":1,"shop":4,"alliance_first":0}""")
        val screen = start(MyTeamActivity::class.java) { putExtra("defShowIndex", MyTeamActivity.SHOW_INDEX_LEVEL_1) }
        // 3 + 2 + 1 + 4 + 0 gives the 10 in the header.
        assertTrue(until { screen.text("tv_tab_title") == "我的团队(10)" })
        val tabs = screen.view("tabLayout") as TabLayout
        // The first tab shows only the first count, 3, not first plus second.
        assertEquals("小哥团队(3)", tabs.getTabAt(0)!!.text.toString())
        assertEquals("引荐商家(4)", tabs.getTabAt(1)!!.text.toString())
        screen.layOut(320, 470)
        // With a 470-pixel-high layout, more than 200 pixels must go to the pager.
        assertTrue("the team list gets the room below the tabs", screen.view("viewPager").height > 200)
    }
}
