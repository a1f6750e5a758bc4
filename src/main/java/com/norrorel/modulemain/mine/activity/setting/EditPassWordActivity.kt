/*
 * Changes the user's password by collecting the old, new and confirmation values and passing them
 * to the presenter. All setup happens in initView and initEvent, and initData does nothing. The
 * confirm button reads the three fields when tapped and calls presenter.commit. When the presenter
 * reports success through onSuccess, MainActivity is started with isLogout set to true. A separate
 * link routes to the forget-password screen and closes this one.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.singleClick
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.EditPassWordContract
import com.norrorel.modulemain.mine.mvp.presenter.EditPassWordPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import android.widget.LinearLayout

/**
 * Describe:修改密码
 */
class EditPassWordActivity :
    BaseMvpActivity<EditPassWordContract.Model, EditPassWordContract.View, EditPassWordContract.Presenter>(),
    EditPassWordContract.View {
    override fun createPresenter(): EditPassWordContract.Presenter {
        return EditPassWordPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initData() {
    }

    /**
     * Uses the same white title bar and status bar setup as the other settings screens. The top
     * margin keeps the title bar clear of the status bar.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "修改密码"
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener { editPassWord() }
        // Navigates by ARouter path, then finishes this screen so pressing back after the jump
        // does not return here.
        findViewById<TextView>(R.id.txt_forget).singleClick {
            ARouter.getInstance().build("/login/forgetPasswordActivity")
                .navigation()
            finish()
        }
    }

    /**
     * 修改密码
     */
    private fun editPassWord() {
        // The fields are read at tap time and passed exactly as typed. No emptiness check or
        // new-versus-confirmation comparison happens in this method.
        val oldPassword = findViewById<UrlDecodeEditText>(R.id.edt_old_password).text.toString()
        val newPassword = findViewById<UrlDecodeEditText>(R.id.edt_new_password).text.toString()
        val confirmPassword = findViewById<UrlDecodeEditText>(R.id.edt_confirm_password).text.toString()
        presenter.commit(oldPassword, newPassword, confirmPassword)
    }

    /**
     * Only starts MainActivity with isLogout set to true. This activity is not finished here.
     */
    override fun onSuccess() {
        startActivity(
            Intent(mContext, MainActivity::class.java)
                .putExtra("isLogout", true)
        )
    }
}
