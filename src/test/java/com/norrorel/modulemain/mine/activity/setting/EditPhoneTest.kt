/*
 * Changes the bound phone across two screens. The first screen takes the new number, sends an SMS
 * code to it and starts the second screen with the number as "phone". The second takes the code,
 * sends bindMobile and finishes, after which the stored mobile must be the new number. Robolectric
 * does not open the next screen, so the test starts it with the recorded extras.
 */
package com.norrorel.modulemain.mine.activity.setting

import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditPhoneTest {

    /**
     * Each test starts logged in.
     */
    @Before fun login() = logIn()

    @Test
    fun changeBoundPhoneInTwoSteps() {
        TestServer.ok("Common/sendSms")
        TestServer.ok("Login/bindMobile")
        val one = start(EditPhoneOneActivity::class.java) { putExtra("phone", "13800000000") }
        one.type("edt_phone", "13900000001")
        one.click("btn_next")
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps it in next instead
        // of reading it again afterwards.
        assertTrue(until { next = shadowOf(one).nextStartedActivity; next != null })
        assertEquals("13900000001", TestServer.requested("Common/sendSms")[0].fields["mobile"])
        assertEquals("13900000001", next!!.getStringExtra("phone"))

        // The second screen gets only what the first put in its intent.
        val two = start(EditPhoneTwoActivity::class.java) { putExtras(next!!) }
        two.type("code_edit_view", "246810")
        two.click("btn_next")
        assertTrue(until { two.isFinishing })
        val sent = TestServer.requested("Login/bindMobile")[0].fields
        assertEquals("13900000001", sent["mobile"])
        assertEquals("246810", sent["verify"])
        // The stored mobile holds the new number once the screen has finished.
        assertEquals("13900000001", SpConstant.UserInfo.mobile)
    }

    @Test
    fun theBoundNumberItselfIsRefused() {
        val one = start(EditPhoneOneActivity::class.java) { putExtra("phone", "13800000000") }
        // Typing the number already passed as "phone" must be refused on the screen itself.
        one.type("edt_phone", "13800000000")
        one.click("btn_next")
        assertEquals("此手机号码已绑定", toast())
        // No sendSms reply is queued here, and none may be requested.
        assertTrue(TestServer.requested("Common/sendSms").isEmpty())
    }
}
