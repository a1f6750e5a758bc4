/*
 * Runs the login screen: it first opens the one-key carrier authorization page, and also offers
 * phone-and-code, WeChat, QQ and account login. The activity only supplies input through its
 * getters and reacts to results, while LoginPresenter does the login work. The presenter reports
 * back through sendVerifyCode, setVerifyCode, inputInvCode, onLoginSuccess or bindPhone, and each
 * result leads to the next screen carrying returnUrl. initView opens the authorization page and
 * onDestroy closes it and cancels the countdown.
 */
package com.norrorel.modulelogin.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.util.TimeUtils
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.hyphenate.easeui.EaseUI
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.LoginContract
import com.norrorel.modulelogin.mvp.presenter.LoginPresenter
import com.norrorel.modulelogin.util.ShanYanConfigUtil
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_login_phone.*

import org.json.JSONObject

/**
 * 描述：登录页面
 */
@Route(path = "/login/loginActivity")
class LoginActivity : BaseMvpActivity<LoginContract.Model, LoginContract.View, LoginContract.Presenter>(),
    LoginContract.View {
    /**
     * The platform names are ShareSDK identifiers passed to presenter.getPlatform, and TYPE_PHONE
     * is the mode passed to presenter.login.
     */
    companion object {
        var PLAT_WECHAT = Wechat.NAME
        var PLAT_QQ = QQ.NAME
        const val TYPE_PHONE = 1
        const val TYPE_ACCOUNT = 2

    }

    /**
     * Stays null until initData runs, which is why it is only called through ?. later.
     */
    private var timeUtils: TimeUtils? = null
    /**
     * The ARouter path to open after a successful login, also handed to every follow-up login
     * screen.
     */
    private var returnUrl = ""

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_login_phone
    }

    override fun initData() {
        // Binds the countdown to the send-code button.
        timeUtils = TimeUtils(tv_send_code)
        EaseUI.getInstance().notifier.reset()
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(tv_to_account_login)
        // A missing or empty extra falls back to the main route, so onLoginSuccess never builds an
        // empty path.
        returnUrl = intent.getStringExtra("returnUrl") ?: ""
        if (TextUtils.isEmpty(returnUrl)) {
            returnUrl = "/main/mainActivity"
        }
        // The first openLoginAuth callback dismisses this dialog once the authorization page has
        // been attempted.
        showLoadingDialog()
        //设置授权页面的样式配置
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
            ShanYanConfigUtil.getDefaultUIConfig(mContext)
        )
        //开始免密登录，调用此方法，并处理回调结果
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
            dismissLoadingDialog()
            LogUtils.d("getOpenLoginAuthStatus  code = $code  result = $result")
        }, { code, result ->
            LogUtils.d("getOpenLoginAuthStatus2222  code = $code  result = $result")
            // Only code 1000 counts as success. For that code, result is JSON carrying a token,
            // and other codes are only logged.
            if (code == 1000) {
                val token = JSONObject(result).optString("token")
                // optString returns an empty string for a missing key, so an absent token shows a
                // toast and closes the authorization page.
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShort("一键登录失败")
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                } else {
                    // The outcome returns through inputInvCode, onLoginSuccess or bindPhone.
                    presenter.shanYanLogin(token)
                }
            }else{
                LogUtils.d("getOneKeyLoginStatus  code = $code  result = $result")
            }
        })
    }

    override fun sendVerifyCode() {
        // Called from the presenter side, so the countdown starts only after it handles the send
        // request.
        timeUtils?.RunTimer()
    }

    override fun initEvent() {
        layou_lg.setOnClickListener {
            // Account login skips the agreement check and forwards returnUrl.
            LoginAccountActivity.starter(mContext,returnUrl)
        }
        tv_send_code.setOnClickListener { presenter.sendVerifyCode() }
        btn_login.setOnClickListener {
            // Phone, WeChat and QQ login all require the agreement box to be ticked first.
            val agreement: Boolean = cb_agreement.isChecked
            if (agreement) {
                presenter.login(TYPE_PHONE)
            } else {
                showToast("请详细阅读并勾选同意下方的《兜宝小哥用户协议》及《隐私协议》即可进入")
            }
        }
        image_wx.setOnClickListener {
            val agreement: Boolean = cb_agreement.isChecked
            if (agreement) {
                presenter.getPlatform(PLAT_WECHAT)
            } else {
                showToast("请详细阅读并勾选同意下方的《兜宝小哥用户协议》及《隐私协议》即可进入")
            }

        }
        image_qq.setOnClickListener {
            val agreement: Boolean = cb_agreement.isChecked
            if (agreement) {
                presenter.getPlatform(PLAT_QQ)
            } else {
                showToast("请详细阅读并勾选同意下方的《兜宝小哥用户协议》及《隐私协议》即可进入")
            }
        }
        tv_user_agreement.setOnClickListener {
            // The agreement is fetched asynchronously, and the callback value is opened in a web
            // view titled for that agreement.
            AgreementUtils.getInstance().getAgreement("1","register_agreement"){
                RefreshWebViewActivity.start(mContext,"用户协议",it)
            }
        }
        tv_privacy_agreement.setOnClickListener {
            AgreementUtils.getInstance().getAgreement("1","privacy_protocol"){
                RefreshWebViewActivity.start(mContext,"隐私协议",it)
            }
        }
    }

    override fun setVerifyCode(code: String) {
        edt_input_verify_code.setText(code)
    }

    override fun getInviteCodee(): String {
        return edt_input_invite_code.text.toString()
    }

    override fun getPhone(): String {
        return edt_input_phone_nub.text.toString()
    }

    override fun getVerifyCode(): String {
        return edt_input_verify_code.text.toString()
    }

    /**
     * Phone login has no password, so this always returns null.
     */
    override fun getPassword(): String? {
        return null
    }

    override fun inputInvCode(loginEntity: LoginEntity) {
        // Sets the push alias with sequence 1 so pushes reach this user before the invite code
        // screen opens.
        JPushInterface.setAlias(this, 1, loginEntity.alias)
        LogUtils.e("jiguang_输入邀请码", JPushInterface.getAlias(this, 1), JPushInterface.getRegistrationID(this))
        OneKeyLoginManager.getInstance().finishAuthActivity()
        InputInvCodeActivity.starter(mContext,returnUrl,loginEntity)
    }

    override fun onLoginSuccess(loginEntity: LoginEntity,userInfoEntity:UserInfoEntity) {
        JPushInterface.setAlias(this, 1, loginEntity.alias)
        LogUtils.e("jiguang_登录成功", JPushInterface.getAlias(this, 1), JPushInterface.getRegistrationID(this))
            // Opens returnUrl with isLogin set to true, then closes the authorization page, any
            // LoginAccountActivity and this screen.
            ARouter.getInstance().build(returnUrl).withBoolean("isLogin", true).navigation()
        OneKeyLoginManager.getInstance().finishAuthActivity()
        ActivityUtils.finishActivity(LoginAccountActivity::class.java)
        this.finish()
    }

    override fun bindPhone(loginEntity: LoginEntity) {
        // The loading dialog must close here because the flow continues on another screen.
        dismissLoadingDialog()
        BindPhoneActivity.starter(mContext,returnUrl,loginEntity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer touches the destroyed view, and closes the
        // authorization page if the user leaves without logging in.
        timeUtils?.cancle()
        // 销毁授权页面
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }
}
