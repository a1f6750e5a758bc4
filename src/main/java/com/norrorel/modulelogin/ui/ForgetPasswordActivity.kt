/*
 * Serves two flows on one screen, resetting a forgotten password or setting a password for a known
 * phone number, chosen by the isForget extra. The presenter pulls the phone, code and both
 * password fields through the view getters, and it starts the send-button countdown through
 * setVerifyCode. In set-password mode the phone field is prefilled from the intent and cannot be
 * edited. Two checkbox handlers switch each password field between masked and visible text, and
 * each handler tracks its state in its own flag.
 */
package com.norrorel.modulelogin.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.InputType
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.mvp.contract.ForgetPasswordContract
import com.norrorel.modulelogin.mvp.presenter.ForgetPasswordPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver

import java.util.concurrent.TimeUnit

/**
 * Registered under this ARouter path so other modules can open the screen without a class
 * reference.
 */
@Route(path = "/login/forgetPasswordActivity")
class ForgetPasswordActivity : BaseMvpActivity<ForgetPasswordContract.Model, ForgetPasswordContract.View, ForgetPasswordContract.Presenter>(), ForgetPasswordContract.View {


    /**
     * 控制密码是否明文显示的变量
     */
    private var isShowPasswd1 = false
    /**
     * Plays the same role as isShowPasswd1 for the confirm field; both flags start false, and only
     * the toggle handlers flip them.
     */
    private var isShowPasswd2 = false

    /**
     * 是否是忘记密码进来的标志
     */
    private val isForget: Boolean
        get() = intent.getBooleanExtra("isForget", true)

    /**
     * Read fresh from the intent on each access, like isForget; it is null when no phone extra was
     * passed.
     */
    private val editPhoneNum: String?
        get() = intent.getStringExtra("phone")


    override fun createPresenter(): ForgetPasswordContract.Presenter {
        return ForgetPasswordPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        val tvTitleView = findViewById<TextView>(R.id.tv_tab_title)
        // A missing isForget extra defaults to true and shows the forgot-password title; otherwise
        // the else branch prefills and locks the phone field, then yields the set-password title.
        tvTitleView.text = if (isForget) "忘记密码" else {
            findViewById<UrlDecodeEditText>(R.id.edt_input_phone_nub).setText(editPhoneNum)
            findViewById<UrlDecodeEditText>(R.id.edt_input_phone_nub).isEnabled = false

            "设置密码"
        }

        // Applies EditTextUtil.filterChinese to both password fields only, not to the phone or
        // code fields.
        EditTextUtil.filterChinese(findViewById(R.id.edt_set_password))
        EditTextUtil.filterChinese(findViewById(R.id.edt_confirm_password))

        //设置状态栏字体颜色为黑色
        BarUtils.setStatusBarLightMode(this, true)
        //设置标题栏颜色为白色
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Adds a top margin equal to the status bar height so the white title bar sits below the
        // status bar instead of under it.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))

    }

    override fun initEvent() {
        //点击返回按钮返回上一页面
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<CheckBox>(R.id.cb_show_password_1)
                .setOnClickListener { showOrHidePassword1() }
        findViewById<CheckBox>(R.id.cb_show_password_2)
                .setOnClickListener { showOrHidePassword2() }
        findViewById<TextView>(R.id.send_code)
                .setOnClickListener { presenter.sendVerifyCode() }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener { presenter.commitData() }
    }

    /**
     * 判断是否是忘记密码进来的标志
     *
     * @return 是返回true 否返回false
     */
    override fun isForgetPwd(): Boolean {
        return isForget
    }

    override fun getNewPassword(): String {
        // Reads the confirm field, while getPassword reads the set field; the presenter receives
        // both values only through these two getters.
        return findViewById<UrlDecodeEditText>(R.id.edt_confirm_password).getText().toString()
    }

    override fun getPassword(): String {
        return findViewById<UrlDecodeEditText>(R.id.edt_set_password).getText().toString()
    }

    override fun getPhone(): String {
        return findViewById<UrlDecodeEditText>(R.id.edt_input_phone_nub).getText().toString()
    }

    override fun getVerifyCode(): String {
        return findViewById<UrlDecodeEditText>(R.id.edt_input_verify_code_fp).getText().toString()
    }

    override fun editPwdSuccess() {

    }

    override fun setVerifyCode() {
        // Runs the same countdown as BindPhoneActivity: 61 ticks mapped to 60..0, with the button
        // locked from subscription until completion, which shows 重新发送, or an error, which shows
        // 重试.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61) //执行61次，0-60
                .map { aLong -> 60 - aLong } //对Long型数据进行转换，输出60-0
                .doOnSubscribe { findViewById<TextView>(R.id.send_code).isClickable = false } //在订阅前执行操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Long>() {
                    override fun onNext(t: Long) {
                        findViewById<TextView>(R.id.send_code).text = "（" + t + "s）"
                    }

                    override fun onError(e: Throwable) {
                        findViewById<TextView>(R.id.send_code).isClickable = true
                        findViewById<TextView>(R.id.send_code).text = "重试"
                    }

                    override fun onComplete() {
                        findViewById<TextView>(R.id.send_code).isClickable = true
                        findViewById<TextView>(R.id.send_code).text = "重新发送"
                    }
                })
    }

    /**
     * 切换密码明文/密文显示
     */
    private fun showOrHidePassword1() {
        // The masked state uses the text class plus the password variation, while the visible
        // state sets only the visible-password variation; the flag is flipped after each switch.
        if (isShowPasswd1) {
            findViewById<UrlDecodeEditText>(R.id.edt_set_password)
                    .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            isShowPasswd1 = false
        } else {
            findViewById<UrlDecodeEditText>(R.id.edt_set_password)
                    .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            isShowPasswd1 = true
        }
        // Puts the caret after the last character, for example at position 8 for an
        // eight-character entry, so typing continues at the end after the type switch.
        findViewById<UrlDecodeEditText>(R.id.edt_set_password).setSelection(findViewById<UrlDecodeEditText>(R.id.edt_set_password).getText().toString().length)
    }

    /**
     * 切换确认密码明文/密文显示
     */
    private fun showOrHidePassword2() {
        // Performs the same toggle as showOrHidePassword1, applied to edt_confirm_password and
        // tracked by isShowPasswd2.
        if (isShowPasswd2) {
            findViewById<UrlDecodeEditText>(R.id.edt_confirm_password)
                    .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            isShowPasswd2 = false
        } else {
            findViewById<UrlDecodeEditText>(R.id.edt_confirm_password)
                    .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            isShowPasswd2 = true
        }
        findViewById<UrlDecodeEditText>(R.id.edt_confirm_password).setSelection(findViewById<UrlDecodeEditText>(R.id.edt_confirm_password).getText().toString().length)
    }


}
