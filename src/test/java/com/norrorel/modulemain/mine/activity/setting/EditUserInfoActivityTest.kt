/*
 * Edits the profile. The stored nickname seeds the screen, and the test types a new one and picks
 * the women option from the sex dialog. It then saves, waits for the screen to finish and reads
 * the fields sent to setUserInfo.
 */
package com.norrorel.modulemain.mine.activity.setting

import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditUserInfoActivityTest {

    @Test
    fun profileSavesTheNewNicknameAndSex() {
        logIn()
        SpConstant.UserInfo.nickName = "小明"
        TestServer.ok("CustomUser/setUserInfo")
        val screen = start(EditUserInfoActivity::class.java)
        screen.type("et_nickname", "明哥")
        screen.click("ll_sex")
        // The dialog is the latest one Robolectric recorded, and ll_women is looked up by name in
        // the activity's package.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(
            screen.resources.getIdentifier("ll_women", "id", screen.packageName)).performClick()
        // idle() lets the dialog click's work reach tv_sex before it is read.
        idle()
        assertEquals("女", screen.text("tv_sex"))
        screen.click("tv_save")
        assertTrue(until { screen.isFinishing })
        val sent = TestServer.requested("CustomUser/setUserInfo")[0].fields
        assertEquals("明哥", sent["nick_name"])
        // Choosing ll_women sends gender "2".
        assertEquals("2", sent["gender"])
    }
}
