/*
 * Settings screen that shows the user's avatar, masked phone number, app version and whether login
 * and payment passwords are set, and sends each row tap to an edit, agreement, update or logout
 * screen. initView reads the stored mobile number and fills the static labels, initData loads the
 * avatar and masked phone, and initEvent wires every click. onResume reads the avatar, mobile and
 * password flags again, so values changed on screens opened from here show up when the user
 * returns. The cached mobile field is passed on to the phone edit and password setup screens.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Intent
import android.content.Context
import android.graphics.Color

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.util.PhoneUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseMvpViewActivity() {

    // Holds the mobile number from stored user info. It is set in initView and refreshed in
    // onResume before being passed to other screens.
    private var mobile = ""

    override fun getActivityLayoutId() = R.layout.activity_setting

    override fun initView() {
        super.initView()
        // Light status bar mode gives dark icons, which stay readable on the white bar colour set
        // below.
        BarUtils.setStatusBarLightMode(this, true)
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        tv_tab_title.text = "设置"
        tv_update_tip.text = "v${AppUtils.getAppVersionName()}"
        mobile = SpConstant.UserInfo.getMobile()
        // Fills the password status labels; onResume does the same again.
        setPwdStatus()
    }

    override fun initData() {
        iv_avatar.loadImage(
            SpConstant.UserInfo.getAvatar(),
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar,
            radius = 6
        )
        // The number is shown through PhoneUtils.HideMobile rather than as the raw stored value.
        tv_phone.text = PhoneUtils.HideMobile(mobile)
    }

    override fun initEvent() {
        iv_avatar.singleClick {
            iv_avatar.imageWatcher(
                SpConstant.UserInfo.getAvatar(),
                R.mipmap.ic_default_avatar,
                R.mipmap.ic_default_avatar
            )
        }
        iv_back.setOnClickListener {
            finishActivity()
        }
        rl_user_info.setOnClickListener {
            EditUserInfoActivity.starter(mContext)
        }
        ll_phone.setOnClickListener {
            EditPhoneOneActivity.starter(mContext, mobile)
        }
        ll_login_pwd.setOnClickListener {
            // With a login password this opens the change screen. Otherwise it uses the
            // forget-password route with isForget false and the cached phone, so that route
            // handles first-time setup.
            if (SpConstant.UserInfo.hasLoginPwd()) {
                //修改密码
                startActivity(EditPassWordActivity::class.java)
            } else {
                //设置密码
                ARouter.getInstance().build("/login/forgetPasswordActivity")
                    .withBoolean("isForget", false)
                    .withString("phone", mobile)
                    .navigation()
            }
        }
        ll_pay_pwd.setOnClickListener {
            // An existing payment password is edited with mode 1; without one the reset screen is
            // opened instead.
            if (SpConstant.UserInfo.hasPayPwd()) {
                //修改支付密码
                EditPayPasswordActivity.start(mContext, 1)
            } else {
                //设置支付密码
                ResetPayPasswordActivity.starter(mContext)
            }
        }


        btn_logout.setOnClickListener {
            TipDialog(mContext, "是否退出登录？", "取消", "确认") {
                // Only a callback value of 1 acts: it clears the stored session, then starts
                // MainActivity with isLogout set to true. Any other value does nothing here.
                when (it) {
                    1 -> {
                        SpConstant.logout()
                        startActivity(Intent(mContext, MainActivity::class.java).putExtra("isLogout", true))
                    }
                }
            }.show()
        }



        ll_logout.singleClick {
            startActivity(AccountLogoutActivity::class.java)
        }
        ll_bind_account.setOnClickListener {
            BindOtherAccountActivity.starter(mContext)
        }
        ll_about.setOnClickListener {
            // Looks up the agreement by its key and opens the result in a web view. The two
            // agreement rows below follow the same pattern with their own keys.
            AgreementUtils.getInstance().getAgreement("1", "about_us") {
                RefreshWebViewActivity.start(mContext, "关于我们", it)
            }
        }
        ll_update.setOnClickListener {
            // The three lambdas show the loading dialog, hide it, and toast that the app is
            // already up to date. MyAppUtils decides when each one runs.
            MyAppUtils.checkUpdate({
                showLoadingDialog()
            }, {
                dismissLoadingDialog()
            }, {
                ToastUtils.showShort("已是最新版本")
            })
        }
        ll_user_agreement.setOnClickListener {
            AgreementUtils.getInstance().getAgreement("1", "register_agreement") {
                RefreshWebViewActivity.start(mContext, "用户协议", it)
            }
        }
        ll_privacy_agreement.setOnClickListener {
            AgreementUtils.getInstance().getAgreement("1", "privacy_protocol") {
                RefreshWebViewActivity.start(mContext, "隐私协议", it)
            }
        }
    }

    // Each label is empty when its password exists and shows "未设置" (not set) otherwise. Both flags
    // are read fresh on every call.
    private fun setPwdStatus() {
        if (SpConstant.UserInfo.hasLoginPwd()) {
            tv_login_pwd_status.text = ""
        } else {
            tv_login_pwd_status.text = "未设置"
        }
        if (SpConstant.UserInfo.hasPayPwd()) {
            tv_pay_pwd_status.text = ""
        } else {
            tv_pay_pwd_status.text = "未设置"
        }
    }

    override fun onResume() {
        super.onResume()
        iv_avatar.loadImage(
            SpConstant.UserInfo.getAvatar(),
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar,
            radius = 6
        )
        mobile = SpConstant.UserInfo.getMobile()
        tv_phone.text = PhoneUtils.HideMobile(mobile)
        setPwdStatus()
    }

    companion object {
        /**
         * Starts the screen with no extras; everything it shows comes from stored user info.
         */
        fun starter(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
