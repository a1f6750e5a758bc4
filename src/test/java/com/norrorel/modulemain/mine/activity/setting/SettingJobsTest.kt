/*
 * Covers the settings jobs that end by leaving a screen: logging out, changing the login password,
 * checking and replacing the pay password, resetting it by SMS code and deregistering, each with
 * its refusal cases. Every test starts logged in. The refusal tests queue no reply and then assert
 * that the endpoint was never requested. Robolectric records the screens the code starts instead
 * of opening them, so multi-step flows start each next screen with the recorded extras.
 */
package com.norrorel.modulemain.mine.activity.setting

import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @Before fun login() = logIn()

    @Test
    fun settingsLogOutReturnsToMainAsLoggedOut() {
        val screen = start(SettingActivity::class.java)
        // Logging out asks first, and the dialog's tv_right button confirms.
        screen.click("btn_logout")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(
            screen.resources.getIdentifier("tv_right", "id", screen.packageName)).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // With false as the default, this passes only if the intent carries isLogout set to true.
        assertTrue(next.getBooleanExtra("isLogout", false))
        // Logging out must clear is_login in the default SPUtils store.
        assertFalse(SPUtils.getInstance().getBoolean("is_login"))
    }

    @Test
    fun changeLoginPasswordSendsItAndAsksForLoginAgain() {
        TestServer.ok("CustomUser/changeLoginPd")
        val screen = start(EditPassWordActivity::class.java)
        screen.type("edt_old_password", "oldpass123")
        screen.type("edt_new_password", "newpass123")
        screen.type("edt_confirm_password", "newpass123")
        screen.click("btn_confirm")
        // next is declared outside the lambda because nextStartedActivity removes the intent it
        // returns.
        var next: android.content.Intent? = null
        assertTrue(until { next = shadowOf(screen).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Exactly one request must be made, so a retry or a second send fails here.
        assertEquals(1, TestServer.requested("CustomUser/changeLoginPd").size)
    }

    @Test
    fun changeLoginPasswordRefusesAMismatchedConfirmation() {
        val screen = start(EditPassWordActivity::class.java)
        screen.type("edt_old_password", "oldpass123")
        screen.type("edt_new_password", "newpass123")
        screen.type("edt_confirm_password", "newpass124")
        screen.click("btn_confirm")
        // The two new fields differ only in their last digit, and the screen refuses this before
        // any request.
        assertEquals("两次输入的密码不一致", toast())
        assertTrue(TestServer.requested("CustomUser/changeLoginPd").isEmpty())
    }

    @Test
    fun changePayPasswordChecksTheOldOneThenSetsTheNewOne() {
        TestServer.ok("CustomUser/checkPayPd")
        // setType 1 starts at the check-old-password step.
        val screen = start(EditPayPasswordActivity::class.java) { putExtra("setType", 1) }
        screen.type("et_content", "123456")
        screen.click("btn_next")
        var next: android.content.Intent? = null
        assertTrue(until { next = shadowOf(screen).nextStartedActivity; next != null })
        // After checkPayPd succeeds, the next instance of the same screen must be told to take the
        // new password.
        assertEquals(EditPayPasswordActivity.SET_TYPE_NEW_PWD, next!!.getIntExtra("setType", 0))
        assertEquals(1, TestServer.requested("CustomUser/checkPayPd").size)
        TestServer.ok("CustomUser/changePayPd")
        // The changePayPd reply is queued only now, after the check step, and the typed step's
        // next intent is read at once without waiting.
        val typed = start(EditPayPasswordActivity::class.java) { putExtras(next!!) }
        typed.type("et_content", "654321")
        typed.click("btn_next")
        val confirm = start(EditPayPasswordActivity::class.java) { putExtras(shadowOf(typed).nextStartedActivity) }
        confirm.type("et_content", "654321")
        confirm.click("btn_next")
        // The confirm step sends the old, new and repeated values together and then finishes.
        assertTrue(until { confirm.isFinishing })
        val sent = TestServer.requested("CustomUser/changePayPd")[0].fields
        // password and repassword must match because the same digits were typed in both later
        // steps, and ogpassword carries the value checked first.
        assertEquals(listOf("e10adc3949ba59abbe56e057f20f883e", "c33367701511b4f6020ec61ded352059", "c33367701511b4f6020ec61ded352059"),
            listOf(sent["ogpassword"], sent["password"], sent["repassword"])) // MD5 of 123456, 654321
    }

    @Test
    fun payPasswordOfWrongLengthIsRefused() {
        val screen = start(EditPayPasswordActivity::class.java) { putExtra("setType", 1) }
        // Four digits fail the length check before any request.
        screen.type("et_content", "1234")
        screen.click("btn_next")
        assertEquals("输入的支付密码不合法", toast())
        // idle() runs any posted work, so an empty request list cannot just mean the request is
        // still waiting to go out.
        idle()
        assertTrue(TestServer.requested("CustomUser/checkPayPd").isEmpty())
    }

    @Test
    fun resetPayPasswordSendsACodeAndGoesOnToSetANewOne() {
        TestServer.ok("Common/sendSms")
        val screen = start(ResetPayPasswordActivity::class.java)
        screen.click("tv_send_code")
        // The code request must have been made before a code is typed.
        assertTrue(until { TestServer.requested("Common/sendSms").isNotEmpty() })
        screen.type("edt_input_verify_code", "654321")
        screen.click("btn_next")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(EditPayPasswordActivity::class.java.name, next.component!!.className)
        // The typed code is passed on as vCode instead of being checked with the server on this
        // screen.
        assertEquals("654321", next.getStringExtra("vCode"))
        // With true as the default, this passes only if isEdit is present and false.
        assertFalse(next.getBooleanExtra("isEdit", true))
    }

    @Test
    fun resetPayPasswordRefusesAShortCode() {
        val screen = start(ResetPayPasswordActivity::class.java)
        // A five-digit code must be refused.
        screen.type("edt_input_verify_code", "65432")
        screen.click("btn_next")
        assertEquals("请输入正确的验证码", toast())
        // No screen may be started after the refusal.
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    @Test
    fun deregisterSendsTheChosenReasonAfterConfirming() {
        TestServer.ok("CustomUser/logoff")
        val screen = start(AccountLogoutActivity::class.java)
        screen.click("rb_one")
        screen.click("cb_logout")
        screen.click("txt_submit")
        // tvSure is the confirming step after submit, and only then is logoff sent.
        screen.click("tvSure")
        var next: android.content.Intent? = null
        assertTrue(until { next = shadowOf(screen).nextStartedActivity; next != null })
        assertEquals(LogoutSuccessActivity::class.java.name, next!!.component!!.className)
        // logoff_remark carries the text of the rb_one reason, not an index.
        assertEquals("不想用了", TestServer.requested("CustomUser/logoff")[0].fields["logoff_remark"])
        // The local login flag must be cleared along with the request.
        assertFalse(SPUtils.getInstance().getBoolean("is_login"))
    }

    @Test
    fun deregisterNeedsAReasonAndTheAgreement() {
        val screen = start(AccountLogoutActivity::class.java)
        screen.click("txt_submit")
        // With nothing selected, the reason check comes first.
        assertEquals("请选择注销的原因", toast())
        // A fresh screen is used so this case starts with only a reason chosen.
        val again = start(AccountLogoutActivity::class.java)
        again.click("rb_two")
        again.click("txt_submit")
        // A reason without the agreement tick fails the agreement check.
        assertEquals("请勾选账号注销协议", toast())
    }
}
