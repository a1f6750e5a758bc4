/*
 * An account-and-password login screen built on the MVP base activity: it styles the status bar,
 * wires clicks to the presenter and handles the presenter's callbacks. The login and third-party
 * buttons reach the presenter only while the agreement checkbox is checked; otherwise they show
 * the same toast. The screen to open after login comes from the "returnUrl" extra that starter
 * puts on the intent. On success it sets a push alias, navigates to that route and closes itself
 * and LoginActivity, while the other callbacks pass the LoginEntity and returnUrl on to the
 * bind-phone or invite-code screen.
 */
package com.norrorel.modulelogin.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.LoginContract
import com.norrorel.modulelogin.mvp.presenter.LoginPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_login.*

class LoginAccountActivity :
    BaseMvpActivity<LoginContract.Model, LoginContract.View, LoginContract.Presenter>(),
    LoginContract.View {
    override fun getActivityLayoutId(): Int = R.layout.activity_login

    // Mirrors the password field's visibility: false means the next toggle switches the field to
    // visible text.
    private var isShowPwd = false

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "账号登录"
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Sizes the placeholder view to full screen width by status bar height, so it fills the
        // area under the transparent status bar.
        view_status_bar.setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )

        // Applies the shared Chinese-character filter to the password input.
        EditTextUtil.filterChinese(edt_intput_password)

    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }

        cb_show_password.setOnClickListener {
            showOrHildPassword()
        }

        btn_login_account.setOnClickListener {
            // The agreement checkbox gates every login path in this screen, and the same check and
            // toast repeat for the WeChat and QQ buttons.
            if (cb_agreement.isChecked) {

                presenter.login(2)
            } else {
                showToast("请详细阅读并勾选同意下方的《兜宝小哥用户协议》及《隐私协议》即可进入")
            }
        }

        tv_to_forget_password.setOnClickListener {
            startActivity(ForgetPasswordActivity::class.java)
        }

        image_wx.setOnClickListener {
            if (cb_agreement.isChecked) {
                presenter.getPlatform(LoginActivity.PLAT_WECHAT)
            } else {
                showToast("请详细阅读并勾选同意下方的《兜宝小哥用户协议》及《隐私协议》即可进入")
            }

        }

        image_qq.setOnClickListener {
            if (cb_agreement.isChecked) {
                presenter.getPlatform(LoginActivity.PLAT_QQ)
            } else {
                showToast("请详细阅读并勾选同意下方的《兜宝小哥用户协议》及《隐私协议》即可进入")
            }
        }

        tv_user_agreement.setOnClickListener {
            // Fetches the agreement content by key, and the callback opens the result in a web
            // view titled with the agreement name.
            AgreementUtils.getInstance()
                .getAgreement("1", "register_agreement") {
                    RefreshWebViewActivity.start(mContext, "用户协议", it)
                }
        }
        tv_privacy_agreement.setOnClickListener {
            AgreementUtils.getInstance()
                .getAgreement("1", "privacy_protocol") {
                    RefreshWebViewActivity.start(mContext, "隐私协议", it)
                }
        }
    }

    override fun onLoginSuccess(loginEntity: LoginEntity, userInfoEntity: UserInfoEntity) {
        // Binds the push alias from the login response with sequence 1, and the log line that
        // follows reads the alias and registration ID back.
        JPushInterface.setAlias(this, 1, loginEntity.alias)
        LogUtils.e(
            "jiguang_账号登录成功",
            JPushInterface.getAlias(this, 1),
            JPushInterface.getRegistrationID(this)
        )
        // Navigates to the returnUrl route with isLogin set to true, then closes this screen.
        ARouter.getInstance().build(returnUrl).withBoolean("isLogin", true).navigation()
        finish()
        // Also closes LoginActivity if it is still open, so going back does not return to a login
        // screen.
        ActivityUtils.finishActivity(LoginActivity::class.java)
    }


    override fun bindPhone(loginEntity: LoginEntity) {
        // Hides the loading dialog before leaving, because this path does not end in finish().
        dismissLoadingDialog()
        BindPhoneActivity.starter(mContext, returnUrl, loginEntity)
    }

    override fun inputInvCode(loginEntity: LoginEntity) {
        // Closes the one-key login authorization page before opening the invite-code screen.
        OneKeyLoginManager.getInstance()
            .finishAuthActivity()
        InputInvCodeActivity.starter(mContext, returnUrl, loginEntity)
    }

    override fun sendVerifyCode() {

    }

    // The contract's getters return the raw field text without trimming, so an empty field gives
    // an empty string.
    override fun getPhone(): String {
        return edt_input_phone_nub.text.toString()
    }

    override fun setVerifyCode(code: String) {

    }

    override fun getVerifyCode(): String {
        return edt_input_verify_code.text.toString()
    }

    override fun getPassword(): String {
        return edt_intput_password.text.toString()
    }

    override fun getInviteCodee(): String {
        return edt_input_invite_code.text.toString()
    }

    // Switches between the password and visible-password input types, then moves the cursor to the
    // end, because changing inputType can reset the selection.
    private fun showOrHildPassword() {
        if (isShowPwd) {
            //隐藏密码
            edt_intput_password.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isShowPwd = false
        } else {
            //显示密码
            edt_intput_password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            isShowPwd = true

        }
        //设置光标位置
        edt_intput_password.setSelection(edt_intput_password.text.toString().length)
    }

    // Read from the intent on every access rather than cached, and null when the extra is absent.
    private val returnUrl: String?
        get() = intent.getStringExtra("returnUrl")

    override fun createPresenter(): LoginContract.Presenter = LoginPresenter()

    companion object {
        // Entry point that carries returnUrl into the new activity's intent, and callers may pass
        // null.
        fun starter(context: Context, returnUrl: String?) {
            context.startActivity(
                Intent(context, LoginAccountActivity::class.java).putExtra("returnUrl", returnUrl)
            )
        }
    }
}
