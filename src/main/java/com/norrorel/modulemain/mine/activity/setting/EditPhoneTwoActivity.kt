/*
 * Second step of changing the bound phone number. It takes the target number from the "phone"
 * extra, shows it through PhoneUtils.HideMobile, and asks for a six-character code. It submits the
 * number and code through presenter.setPhoneNumber. onSuccess closes the screen, and vgSuccess
 * does nothing here because step one handles it.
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
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.util.PhoneUtils
import com.en.libcommon.widget.CodeEditView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.EditPhoneContract
import com.norrorel.modulemain.mine.mvp.presenter.EditPhonePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * 编辑手机号
 */
class EditPhoneTwoActivity : BaseMvpActivity<EditPhoneContract.Model, EditPhoneContract.View,
        EditPhoneContract.Presenter>(),
        EditPhoneContract.View{

    companion object {
        fun starter(context: Context, phone: String) {
            context.startActivity(Intent(context, EditPhoneTwoActivity::class.java)
                    .putExtra("phone", phone))
        }
    }

    override fun createPresenter(): EditPhoneContract.Presenter {
        return EditPhonePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_set_phone_two
    }


    /**
     * Null when the activity was started without the extra; the !! in the click handler then
     * throws, so starter is the expected entry point.
     */
    private val mPhone: String?
        get() = intent.getStringExtra("phone")

    override fun vgSuccess(phone: String) {

    }


    /**
     * Step one already finished itself before opening this screen, so closing here returns to
     * whatever was below step one.
     */
    override fun onSuccess() {
        finish()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "修改手机号码"
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_content).text ="验证码已发生至${PhoneUtils.HideMobile(mPhone)}"

    }

    override fun initData() {
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Trimming comes before the length check, so " 123456 " becomes six characters and is
            // submitted. "12345" shows the toast instead.
            val code = findViewById<CodeEditView>(R.id.code_edit_view).text.toString().trim()
            // Only the length is checked, not whether the characters are digits.
            if (code.length ==6 ){
                presenter.setPhoneNumber(mPhone!!,code)
            }else{
                ToastUtils.showShort("请输入正确的验证码")
            }
        }
    }

}
