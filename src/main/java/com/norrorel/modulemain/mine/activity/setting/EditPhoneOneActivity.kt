/*
 * First step of changing the bound phone number. The screen shows the current number from the
 * "phone" extra and reads a new number typed by the user. It rejects the new number if it equals
 * the current one or fails RegexUtils' exact mobile check, and otherwise passes it to the
 * presenter's getVerifyCode. The vgSuccess callback then opens EditPhoneTwoActivity with the
 * number it receives and closes this screen. onSuccess is left empty here because the second step
 * handles that callback.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.EditPhoneContract
import com.norrorel.modulemain.mine.mvp.presenter.EditPhonePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

class EditPhoneOneActivity : BaseMvpActivity<EditPhoneContract.Model, EditPhoneContract.View,
        EditPhoneContract.Presenter>(), EditPhoneContract.View {


    companion object {
        /**
         * The number passed here is the one already bound, and mPhone reads it back; it is not the
         * new number.
         */
        fun starter(context: Context, phone: String) {
            context.startActivity(Intent(context, EditPhoneOneActivity::class.java)
                    .putExtra("phone", phone))
        }
    }


    override fun createPresenter(): EditPhoneContract.Presenter {
        return EditPhonePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_set_phone_one
    }

    /**
     * The getter reads the intent extra again on every access and gives null if the extra was
     * never set.
     */
    private val mPhone: String?
        get() = intent.getStringExtra("phone")


    override fun onSuccess() {

    }

    /**
     * Hands on the phone received in this callback rather than mPhone, so step two works with that
     * number; finishing here removes step one from the back stack.
     */
    override fun vgSuccess(phone: String) {
        EditPhoneTwoActivity.starter(mContext, phone)
        finish()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "修改手机号码"
        findViewById<TextView>(R.id.tv_current_phone).text = "当前手机号：$mPhone"
        // Light mode plus a white status bar keeps the status bar icons dark and readable on the
        // white title bar.
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
    }

    override fun initData() {
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // This local mPhone shadows the property, so the current bound number is reached
            // through this@EditPhoneOneActivity below.
            val mPhone = findViewById<UrlDecodeEditText>(R.id.edt_phone).text.toString().trim()
            // The duplicate check runs before the format check. For example, if the current number
            // is 13800000000 and the user types it again, they see the "already bound" toast and
            // no request is sent.
            if (mPhone == this@EditPhoneOneActivity.mPhone){
                ToastUtils.showShort("此手机号码已绑定")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(mPhone)) {
                ToastUtils.showShort("请输入正确手机号码")
                return@setOnClickListener
            }
            presenter.getVerifyCode(mPhone)
        }
    }
}
