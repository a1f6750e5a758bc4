/*
 * Tests password login and the forgotten-password reset, both reached from the SMS login screen's
 * password link. openAccountLogin routes to the SMS screen with a returnUrl, clicks the link and
 * starts the screen that click queued. The first test checks the posted phone, that the typed
 * password never appears as a field value, the stored token and the move to the main screen. The
 * second walks through requesting a code, filling the reset form and the toast from the reset
 * answer.
 */
package com.norrorel.modulelogin.ui

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAccountActivityTest {

    @Before
    fun loggedOut() = com.elvorio.xiaogeshangcheng.Screens.loggedOut()


    /** The password screen as the SMS login screen's 密码登录 opens it. */
    private fun openAccountLogin(): LoginAccountActivity {
        // The returnUrl names the main route, which is why a successful login ends on
        // MainActivity.
        val login = Screens.route<LoginActivity>("/login/loginActivity") { it.withString("returnUrl", "/main/mainActivity") }
        login.view<TextView>("layou_lg").performClick()
        // nextStarted(login) reads the activity that the SMS screen itself started.
        return Screens.start(Screens.nextStarted(login)!!)
    }

    @Test
    fun passwordLoginStoresTheLoginAndGoesToItsReturnUrl() {
        TestServer.ok("Login/loginPassword", """{"token":"tk-p","alias":"u3","bind_mobile":1,"new_custom":0}""")
        TestServer.ok("CustomUser/getUserInfo", """{"id":7,"nick_name":"Wen","avatar":"","mobile":"13800000000","birthday":"","gender":1,"invite_code":"AB12CD34","is_agent":0,"is_alliance":0,"login_pwd_status":"1","pay_pwd_status":"0","qq_openid":"","wx_openid":"","vip_level":0}""")
        val screen = openAccountLogin()
        assertEquals("账号登录", screen.view<TextView>("tv_tab_title").text.toString())
        screen.view<EditText>("edt_input_phone_nub").setText("13700000000")
        screen.view<EditText>("edt_intput_password").setText("abc12345")
        screen.view<CheckBox>("cb_agreement").isChecked = true
        screen.view<TextView>("btn_login_account").performClick()

        Screens.waitFor("main screen") { Screens.nextStarted()?.component?.className == MainActivity::class.java.name }
        val sent = TestServer.requested("Login/loginPassword")[0].fields
        assertEquals("13700000000", sent["mobile"])
        // No posted value equals the typed password, so it is never sent as typed.
        assertTrue(sent.values.none { it == "abc12345" })
        assertEquals("tk-p", SpConstant.token)
    }

    @Test
    fun forgottenPasswordIsResetBySmsCode() {
        TestServer.ok("Common/sendSms")
        // The msg is the text the screen toasts once the reset succeeds.
        TestServer.ok("Login/setLoginPd", msg = "密码已重置")
        val account = openAccountLogin()
        account.view<TextView>("tv_to_forget_password").performClick()
        val reset = Screens.start<ForgetPasswordActivity>(Screens.nextStarted(account)!!)
        assertEquals("忘记密码", reset.view<TextView>("tv_tab_title").text.toString())

        reset.view<EditText>("edt_input_phone_nub").setText("13700000000")
        reset.view<TextView>("send_code").performClick()
        // The code is requested and sent before the rest of the form is filled, as on a device.
        Screens.waitFor("code sent") { TestServer.requested("Common/sendSms").isNotEmpty() }
        reset.view<EditText>("edt_input_verify_code_fp").setText("2468")
        reset.view<EditText>("edt_set_password").setText("newpass99")
        reset.view<EditText>("edt_confirm_password").setText("newpass99")
        reset.view<TextView>("btn_confirm").performClick()

        // the code request's own answer toasts too, before or after this one
        Screens.waitFor("reset done") { reset.isFinishing && Screens.toasted("密码已重置") }
        // The typed code is posted as verify.
        assertEquals("2468", TestServer.requested("Login/setLoginPd")[0].fields["verify"])
    }
}
