/*
 * Runs a pay-password flow one step per screen, where each step launches a new instance of this
 * activity through start() and finishes the current one. Values gathered so far (old password,
 * verification code, new password) travel forward as intent extras. In edit mode the steps are:
 * check the old password through the presenter, enter a new one, then confirm it. In set mode the
 * first step sends and takes a verification code. At the last step the presenter's commit receives
 * every collected value, and its callbacks close the screen.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.EditPayPassWordContract
import com.norrorel.modulemain.mine.mvp.presenter.EditPayPassWordPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_set_pay_password.*

class EditPayPasswordActivity : BaseMvpActivity<EditPayPassWordContract.Model, EditPayPassWordContract.View, EditPayPassWordContract.Presenter>(), EditPayPassWordContract.View {
    override fun createPresenter(): EditPayPassWordContract.Presenter {
      return EditPayPassWordPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_set_pay_password
    }


    companion object {
        //检查原密码
        const val SET_TYPE_CHECKING = 1

        //设置新密码
        const val SET_TYPE_NEW_PWD = 2

        //确认新密码
        const val SET_TYPE_CONFIRM_PWD = 3

        // 获取验证码
        const val SEND_VCODE = 4

        /**
         * Every extra is always written, and omitted arguments default to "" or true. So a step
         * launched here reads empty strings, not null, for values not passed on.
         */
        fun start(context: Context,setType :Int,vCode:String ="", oldPwd:String ="", newPwd:String="",isEdit: Boolean = true,phone: String = "",smsType:String="") {
            val intent = Intent(context, EditPayPasswordActivity::class.java).putExtra("setType",setType)
                .putExtra("isEdit",isEdit).putExtra("vCode",vCode).putExtra("newPwd",newPwd).putExtra("phone",phone)
                .putExtra("smsType",smsType).putExtra("oldPwd",oldPwd)
            context.startActivity(intent)
        }
    }

    // 设置类型
    private fun getSetType() = intent.getIntExtra("setType", SET_TYPE_CHECKING)

    // true：编辑， false：设置
    private fun isEdit() = intent.getBooleanExtra("isEdit",true)

    private fun getVCode() = intent.getStringExtra("vCode")
    private fun getOldPwd() = intent.getStringExtra("oldPwd")

    private fun getPhone() = intent.getStringExtra("phone")


    private fun getNewPwd() = intent.getStringExtra("newPwd")

    private fun getSmsType() = intent.getStringExtra("smsType")

    override fun initData() {

    }

    override fun initView() {
        // FLAG_SECURE blocks screenshots and screen recording of this window while passwords or
        // codes are typed.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        setUI()

    }

    override fun initEvent() {

        iv_back.setOnClickListener {
            this@EditPayPasswordActivity.finish()
        }

        // The hidden EditText receives the digits, and ckv_pwd is bound to it so the visible boxes
        // follow its input.
        ckv_pwd.bindToEditTextView(et_content)
        et_content.addTextChangedListener(mEtWatcher)

        btn_next.setOnClickListener {
            val pwd = et_content.text.toString()
            // Exactly six characters are required at every step, including when the input is the
            // verification code. For example, "12345" shows the toast and nothing else happens.
            if (TextUtils.isEmpty(pwd) || pwd.length != 6) {
                ToastUtils.showShort("输入的支付密码不合法")
                return@setOnClickListener
            }
            if (isEdit()){
                when(getSetType()){
                    SET_TYPE_CHECKING -> {
                        presenter.checkOldPwd(pwd)
                    }
                    SET_TYPE_NEW_PWD -> {
                        // Passes along the code and old password already held, and the typed value
                        // becomes newPwd. Finishing here means Back skips the completed step.
                        start(mContext, SET_TYPE_CONFIRM_PWD,vCode = getVCode(),oldPwd =getOldPwd(), newPwd = pwd,isEdit = isEdit())
                        finish()
                    }
                    SET_TYPE_CONFIRM_PWD -> {
                        // The confirmation step hands the stored new password and the value just
                        // typed to the presenter, together with the old password and code.
                        presenter.commit(getOldPwd(),getVCode(),getNewPwd(),pwd)
                    }
                }
            } else {
                // In this step the six typed characters are the verification code, so they go
                // forward as vCode. No old password is passed, so later steps read "".
                if (getSetType() == SEND_VCODE){
                   start(mContext, SET_TYPE_NEW_PWD, vCode = pwd, isEdit = isEdit())
                   finish()
                   return@setOnClickListener
                }
                when(getSetType()){
                        SET_TYPE_NEW_PWD -> {
                            start(mContext, SET_TYPE_CONFIRM_PWD, oldPwd = getOldPwd(),vCode =  getVCode(), newPwd = pwd,isEdit = isEdit())
                            finish()
                        }
                        SET_TYPE_CONFIRM_PWD -> {
                            presenter.commit(getOldPwd(),getVCode(),getNewPwd(),pwd)
                        }
                }
            }

        }

        tv_reset_pay_password.setOnClickListener {
            // Leaves this flow for the reset screen and closes the current step.
            ResetPayPasswordActivity.starter(mContext)
            this@EditPayPasswordActivity.finish()
        }
    }

    // Picks the title, prompt and button text from isEdit() and the step type. The reset link is
    // shown only when checking the old password.
    private fun setUI() {
        if (isEdit()) {
            // 设置标题头
            tv_tab_title.text = "修改支付密码"
            when(getSetType()){
                SET_TYPE_CHECKING -> {
                    tv_title_context.text = "请再次输入原支付密码验证身份"
                    tv_reset_pay_password.visibility = View.VISIBLE
                }
                SET_TYPE_NEW_PWD -> {
                    tv_title_context.text = "请设置六位数密码"
                    tv_reset_pay_password.visibility = View.GONE
                }
                SET_TYPE_CONFIRM_PWD -> {
                    tv_title_context.text = " 请再次输入以确认"
                    tv_reset_pay_password.visibility = View.GONE
                    btn_next.setText("完成")
                }
            }

        } else {
            // The code request starts as soon as this step is built. The button stays disabled
            // until getCodeSuccess re-enables it, and the return skips the step prompts below.
            if (getSetType() == SEND_VCODE){
                tv_tab_title.text = "输入验证码"
                tv_reset_pay_password.visibility = View.GONE
                tv_title_context.text = "正在发送验证码到${com.en.libcommon.util.PhoneUtils.HideMobile(
                    getPhone()
                )}"
                btn_next.isEnabled = false
                presenter.sendVerifyCode(getPhone(),getSmsType())
                return
            } else {
                tv_tab_title.text = "设置支付密码"
                tv_reset_pay_password.visibility = View.GONE
            }

            when(getSetType()){
                SET_TYPE_NEW_PWD -> {
                    tv_title_context.text = "请设置六位数密码"
                }
                SET_TYPE_CONFIRM_PWD -> {
                    tv_title_context.text = " 请再次输入以确认"
                    btn_next.setText("完成")
                }
            }

        }
    }

    override fun onSuccess() {
        // Earlier steps already finished themselves, so closing this one ends the flow.
        finish()
    }

    override fun checkOldPwdSuccess(oldPwd: String) {
        // The checked old password is carried into the new-password step.
        start(mContext, SET_TYPE_NEW_PWD,oldPwd = oldPwd, isEdit = isEdit())
        finish()
    }

    override fun getCodeSuccess() {
        // Swaps the sending message for a sent message and re-enables the button that was disabled
        // in setUI.
        tv_title_context.text = "验证码已发送到${com.en.libcommon.util.PhoneUtils.HideMobile(
            getPhone()
        )}"
        btn_next.isEnabled = true
    }

    // 同步密码框显示的已输入位数
    private val mEtWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps pay_view's filled count equal to the text length. Typing "123" calls
                // updateLength(3), and clearing the field calls updateLength(0).
                if (TextUtils.isEmpty(s)) {
                    pay_view!!.updateLength(0)
                } else {
                    pay_view!!.updateLength(s.toString().length)
                }
            }

        }
    }

    override fun onDestroy() {
        // Detaches the watcher before the view is torn down, so no text callback reaches pay_view
        // afterwards.
        et_content.removeTextChangedListener(mEtWatcher)


        super.onDestroy()
    }

}
