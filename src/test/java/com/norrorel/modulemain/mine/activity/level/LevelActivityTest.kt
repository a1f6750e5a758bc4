/*
 * Follows the member level page into its upgrade flow. The test queues memberDetail, checks the
 * name, the tip and the level-two threshold, taps upgrade and reads the started VipActivity1
 * intent. Robolectric does not open that screen, so the test starts it with the same extras, picks
 * the second price row and expects RechargeActivity carrying that row's price.
 */
package com.norrorel.modulemain.mine.activity.level

import com.elvorio.xiaogeshangcheng.TestServer
import androidx.recyclerview.widget.RecyclerView
import com.norrorel.modulemain.mine.activity.wallet.RechargeActivity
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.view
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    @Test
    fun memberLevelShowsItsRightsAndLeadsToTheUpgrade() {
        logIn()
        TestServer.ok("Commission/memberDetail", """{"avatar":"","level":1,"level_2_score":100,"level_3_score":500,
            "level_name":"小哥","nick_name":"小明","rights1":[],"rights2":[],"rule":"<p>规则</p>","score":40,
            "score_tips":"再得60成长值升级","score_update_rate":"0.4"}""")
        val screen = start(LevelActivity::class.java)
        assertTrue(until { screen.text("tv_name") == "小明" })
        assertEquals("再得60成长值升级", screen.text("tv_score_tips"))
        // level_2_score 100 is shown wrapped in parentheses.
        assertEquals("(100)", screen.text("tv_level_2"))
        screen.click("btn_update")
        val vip = shadowOf(screen).nextStartedActivity
        assertEquals(VipActivity1::class.java.name, vip.component!!.className)
        // The upgrade reply is queued before the upgrade screen is started, so its load finds it.
        TestServer.ok("Commission/beanUpgradeInfo", """{"level_list":[{"icon":"","name":"月卡","price":30.0},
            {"icon":"","name":"年卡","price":299.0}],"rights1":[]}""")
        val upgrade = start(VipActivity1::class.java) { putExtras(vip) }
        // firstRow must find rows before the list is asked for the holder at position 1, which is
        // the second level_list entry, priced 299.0.
        upgrade.firstRow(2, "recyclerView_pay")!!
        (upgrade.view("recyclerView_pay") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        upgrade.click("to_pay")
        val recharge = shadowOf(upgrade).nextStartedActivity
        assertEquals(RechargeActivity::class.java.name, recharge.component!!.className)
        // The double extra must equal 299.0 exactly, and the 0.0 default would show that the extra
        // is missing.
        assertEquals(299.0, recharge.getDoubleExtra("money", 0.0), 0.0)
    }
}
