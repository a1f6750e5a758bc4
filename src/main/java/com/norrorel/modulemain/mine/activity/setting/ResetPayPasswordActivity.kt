/*
 * First step of resetting the payment password, reachable by direct start or through the ARouter
 * path. initData reads the user's mobile number from SpConstant.UserInfo, shows it through
 * PhoneUtils.HideMobile, and binds a TimeUtils to the send-code view. Tapping send asks the
 * presenter for a code, and the countdown starts only when vgSuccess is called back. Next checks
 * the entered code, hands it with the number to EditPayPasswordActivity and finishes. The timer is
 * cancelled in onDestroy.
 */
package com.norrorel.modulemain.mine.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.PhoneUtils
import com.en.libcommon.util.TimeUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.ResetPayPassWordContract
import com.norrorel.modulemain.mine.mvp.presenter.ResetPayPassWordPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * 重置支付密码
 */
@Route(path = "/main/ResetPayPasswordActivity")
class ResetPayPasswordActivity : BaseMvpActivity<ResetPayPassWordContract.Model,
        ResetPayPassWordContract.View, ResetPayPassWordContract.Presenter>(),
        ResetPayPassWordContract.View {
    /**
     * Created in initData; the null-safe calls let vgSuccess and onDestroy run even if it was
     * never created.
     */
    private var timeUtils: TimeUtils? = null
    /**
     * Stays empty until initData loads the stored mobile number, and both the code request and the
     * next step use this value.
     */
    private var userPhone = ""

    companion object {

        fun starter(context: Context) {
            context.startActivity(Intent(context, ResetPayPasswordActivity::class.java))
        }
    }

    override fun createPresenter(): ResetPayPassWordContract.Presenter {
        return ResetPayPassWordPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_reset_pay_password
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "重置支付密码"
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
    }

    override fun initData() {
        timeUtils = TimeUtils(findViewById<SuperTextView>(R.id.tv_send_code))
        userPhone = SpConstant.UserInfo.getMobile()
        findViewById<TextView>(R.id.tv_tip).text = PhoneUtils.HideMobile(userPhone)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            back()
        }
        findViewById<SuperTextView>(R.id.tv_send_code).setOnClickListener{
            // Each tap sends a request with the stored number; this handler itself does not block
            // repeated taps.
            presenter.getVerifyCode(userPhone)
        }
        findViewById<Button>(R.id.btn_next).setOnClickListener{
            val verifyCode = findViewById<UrlDecodeEditText>(R.id.edt_input_verify_code).text.toString().trim()
            // After trimming, input must be exactly six characters. "123456" goes on, while an
            // empty field or "12345" shows the toast.
            if (TextUtils.isEmpty(verifyCode) || verifyCode.length != 6){
                ToastUtils.showShort("请输入正确的验证码")
                return@setOnClickListener
            }

            // Passes mode 2, the entered code and the user's phone, with the other arguments blank
            // or false. Finishing afterwards means backing out of the next screen does not return
            // here.
            EditPayPasswordActivity.start(mContext,2,verifyCode,"","",false,userPhone,"")
            finish()

        }
    }

    /**
     * The phone argument is not used; success only starts the countdown on the send-code view.
     */
    override fun vgSuccess(phone: String) {
       timeUtils?.RunTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown tied to the send-code view when the screen is destroyed.
        timeUtils?.cancle()
    }

    /**
     * The system back action and the back icon both go through back(), so any change to how the
     * screen exits belongs in one place.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        finish()
    }


}
