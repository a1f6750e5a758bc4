/*
 * Tests the SMS login screen: code login, the empty-phone check, the missing WeChat client,
 * opening with no return route, a new account's inviter code and an unbound account's phone
 * binding. openLogin goes through CommonUtil.isLogin, the gate the app uses, and starts the screen
 * it queues. smsLogin fills the phone, requests a code, enters it, ticks the agreement and
 * submits. Answers are queued first; the tests follow the chain of started screens to MainActivity
 * and then check the stored token and user fields.
 */
package com.norrorel.modulelogin.ui

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.CommonUtil
import com.google.gson.Gson
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulemain.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun loggedOut() = com.elvorio.xiaogeshangcheng.Screens.loggedOut()


    /**
     * One user-info answer shared by the tests that end logged in; its nick_name is what the first
     * test expects in SpConstant.UserInfo.
     */
    private val user = """{"id":7,"nick_name":"Lin","avatar":"","mobile":"13800000000","birthday":"","gender":1,"invite_code":"AB12CD34","is_agent":0,"is_alliance":0,"login_pwd_status":"1","pay_pwd_status":"0","qq_openid":"","wx_openid":"","vip_level":0}"""

    /** The login screen as the app's login gate opens it. */
    private fun openLogin(): LoginActivity {
        // Called while logged out, the gate starts the login screen with the main route as its
        // target.
        CommonUtil.isLogin("/main/mainActivity", null) {}
        return Screens.start(Screens.nextStarted()!!)
    }

    private fun LoginActivity.smsLogin() {
        view<EditText>("edt_input_phone_nub").setText("13800000000")
        view<TextView>("tv_send_code").performClick()
        // The code is entered only after its request has gone out.
        Screens.waitFor("code sent") { TestServer.requested("Common/sendSms").isNotEmpty() }
        view<EditText>("edt_input_verify_code").setText("1234")
        view<CheckBox>("cb_agreement").isChecked = true
        view<TextView>("btn_login").performClick()
    }

    @Test
    fun smsCodeLoginStoresTheLoginAndGoesToItsReturnUrl() {
        TestServer.ok("Common/sendSms", msg = "sent")
        // bind_mobile 1 and new_custom 0 make this a plain login that goes straight on; later
        // tests change one of these values.
        TestServer.ok("Login/loginSms", """{"token":"tk-9","alias":"u7","bind_mobile":1,"new_custom":0}""")
        TestServer.ok("CustomUser/getUserInfo", user)
        val login = openLogin()
        login.smsLogin()

        Screens.waitFor("main screen") { Screens.nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals("13800000000", TestServer.requested("Login/loginSms")[0].fields["mobile"])
        assertEquals("tk-9", SpConstant.token)
        // The nickname comes from the queued user-info answer.
        assertEquals("Lin", SpConstant.UserInfo.nickName)
        assertTrue(login.isFinishing)
    }

    @Test
    fun sendingACodeWithoutAPhoneNumberAsksForOne() {
        val login = openLogin()
        login.view<TextView>("tv_send_code").performClick()
        // The missing phone is caught on the screen, so no code request is sent.
        Screens.waitFor("the phone number's toast") { Screens.toast() == "请输入手机号码" }
        assertTrue(TestServer.requested("Common/sendSms").isEmpty())
    }

    @Test
    fun weChatLoginReportsTheMissingClient() {
        val login = openLogin()
        login.view<CheckBox>("cb_agreement").isChecked = true
        // No WeChat client exists under Robolectric; the screen reports 发生未知错误 and never calls the
        // WeChat login endpoint.
        login.view<android.view.View>("image_wx").performClick()
        // a late answer to an earlier test's screen may toast too: wait for this one
        Screens.waitFor("the missing client's toast") { Screens.toast() == "发生未知错误" }
        assertTrue(TestServer.requested("Login/loginWechat").isEmpty())
    }

    /** The community screens open login with no returnUrl; the screen still opens. */
    @Test
    fun loginOpensWithoutAReturnUrl() {
        val login = Screens.route<LoginActivity>("/login/loginActivity")
        // Without a returnUrl, the screen stays open instead of finishing.
        assertTrue(!login.isFinishing)
    }

    @Test
    fun aNewAccountEntersItsInviterCodeBeforeGoingOn() {
        TestServer.ok("Common/sendSms")
        // new_custom 1 sends the login through the inviter-code screen before the main screen.
        TestServer.ok("Login/loginSms", """{"token":"tk-new","alias":"u8","bind_mobile":1,"new_custom":1}""")
        TestServer.ok("Login/bindSuperior")
        TestServer.ok("CustomUser/getUserInfo", user)
        val login = openLogin()
        login.smsLogin()
        var next: android.content.Intent? = null
        // The block captures the matching intent into next, so waiting and capturing are one step;
        // other starts from login are passed over.
        Screens.waitFor("invite screen") { Screens.nextStarted(login)?.takeIf { it.component?.className == InputInvCodeActivity::class.java.name }?.also { next = it } != null }
        val invite = Screens.start<InputInvCodeActivity>(next!!)

        invite.view<EditText>("edt_input_invite_code").setText("AB12CD34")
        invite.view<TextView>("btn_commit").performClick()
        Screens.waitFor("main screen") { Screens.nextStarted()?.component?.className == MainActivity::class.java.name }
        // The code is looked up among all posted values, whatever its field name.
        assertEquals("AB12CD34", TestServer.requested("Login/bindSuperior")[0].fields.values.first { it == "AB12CD34" })
        assertEquals("tk-new", SpConstant.token)
    }

    @Test
    fun anUnboundAccountBindsAPhoneNumber() {
        TestServer.ok("Common/sendSms")
        TestServer.ok("Login/bindMobile", """{"token":"tk-b","alias":"u9","bind_mobile":1,"new_custom":0}""")
        TestServer.ok("CustomUser/getUserInfo", user)
        val login = openLogin()
        // bind_mobile 0 marks the login as unbound; bindPhone is called directly instead of going
        // through an SMS login.
        val entity = Gson().fromJson("""{"token":"tk-b","alias":"u9","bind_mobile":0}""", LoginEntity::class.java)
        login.bindPhone(entity)
        val bind = Screens.start<BindPhoneActivity>(Screens.nextStarted(login)!!)

        bind.view<EditText>("et_input_phone_nub").setText("13900000000")
        bind.view<TextView>("send_code").performClick()
        Screens.waitFor("code sent") { TestServer.requested("Common/sendSms").isNotEmpty() }
        bind.view<EditText>("edt_input_verify_code").setText("5678")
        bind.view<TextView>("btn_bind_phone").performClick()
        Screens.waitFor("main screen") { Screens.nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals("13900000000", TestServer.requested("Login/bindMobile")[0].fields["mobile"])
        // The stored token is tk-b, the value both the entity and the bind answer carry.
        assertEquals("tk-b", SpConstant.token)
    }
}
