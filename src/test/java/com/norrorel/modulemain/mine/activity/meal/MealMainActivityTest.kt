/*
 * Checks that the meal centre fills its user block from stored user info alone, with no server
 * reply queued, and that the recharge entry opens MealTopCentreActivity.
 */
package com.norrorel.modulemain.mine.activity.meal

import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MealMainActivityTest {

    @Test
    fun mealCentreShowsTheUserAndOpensRecharge() {
        logIn()
        // Both values are written to storage before start, and the text is read right after start
        // with no waiting.
        SpConstant.UserInfo.nickName = "阿明"
        SpConstant.UserInfo.inviteCode = "AB12"
        val screen = start(MealMainActivity::class.java)
        assertEquals("阿明", screen.text("txt_user_name"))
        // The invite code is prefixed with a label ending in a full-width colon.
        assertEquals("邀请码：AB12", screen.text("txt_user_code"))
        screen.click("txt_top_center")
        assertEquals(MealTopCentreActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
