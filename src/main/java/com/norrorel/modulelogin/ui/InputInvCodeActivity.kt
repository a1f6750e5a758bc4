/*
 * Asks a user who has just logged in for an eight-character invitation code before the login flow
 * completes. The return route and login entity come from the Intent extras set by starter, or from
 * saved state after recreation, and they are saved again in onSaveInstanceState. A valid entry is
 * passed to the presenter's commit. On commitSuccess the screen sets the push alias, opens the
 * return route with isLogin true and closes both login screens. It also sets isCommitSuccess,
 * which stops onDestroy from clearing the stored app_token.
 */
package com.norrorel.modulelogin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.InputInvCodeContract
import com.norrorel.modulelogin.mvp.presenter.InputInvCodePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_input_inv_code.*

class InputInvCodeActivity : BaseMvpActivity<InputInvCodeContract.Model, InputInvCodeContract.View, InputInvCodePresenter>(), InputInvCodeContract.View {

    /**
     * 登录成功或自动登录后，返回的URL
     */
    private var returnUrl: String? = null

    /**
     * 登录成功后返回的用户信息
     */
    private var mLoginEntity: LoginEntity? = null

    /**
     * 是否填写邀请码成功，若未提交成功则清除本地数据
     */
    private var isCommitSuccess: Boolean = false

    companion object {
        /**
         * The extras use the same keys that initView reads and onSaveInstanceState writes.
         */
        fun starter(context: Context, returnUrl: String?, loginEntity: LoginEntity) {
            context.startActivity(
                Intent(context, InputInvCodeActivity::class.java)
                    .putExtra("returnUrl", returnUrl)
                    .putExtra("loginEntity", loginEntity)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_input_inv_code
    }

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "填写邀请码"
        BarUtils.setStatusBarLightMode(this, true)
        iv_back.visibility = View.GONE
        // Saved state is read before the Intent, so a recreated screen keeps the values written in
        // onSaveInstanceState.
        if (mSavedInstanceState != null) {
            returnUrl = mSavedInstanceState!!.getString("returnUrl")
            mLoginEntity = mSavedInstanceState?.getSerializable("loginEntity") as LoginEntity?
        } else {
            returnUrl = intent.getStringExtra("returnUrl")
            mLoginEntity = intent.getSerializableExtra("loginEntity") as LoginEntity?
        }
    }

    override fun initEvent() {
        btn_commit.setOnClickListener {
            val edtInputInviteCode = edt_input_invite_code.text.toString()
            // The checks run in order, empty text first and then length. For example, a
            // 6-character code shows the 8-digit toast and nothing is sent.
            if (TextUtils.isEmpty(edtInputInviteCode)) {
                ToastUtils.showShort("请先填写邀请码")
            } else if (edtInputInviteCode.length != 8) {
                ToastUtils.showShort("请填写8位邀请码")
            } else {
                presenter.commit(edtInputInviteCode)
            }
        }
    }

    override fun getLoginEntity(): LoginEntity {
        // This throws a NullPointerException if no entity was restored or passed in, although
        // starter's parameter is non-null.
        return mLoginEntity!!
    }

    override fun commitSuccess() {
        // This is set before finish so that onDestroy keeps the stored token.
        isCommitSuccess = true
        JPushInterface.setAlias(this, 1, mLoginEntity!!.alias)
        ARouter.getInstance()
            .build(returnUrl)
            .withBoolean("isLogin", true)
            .navigation()
        // This closes the login screens still on the back stack so that navigating back does not
        // return to them.
        ActivityUtils.finishActivity(LoginAccountActivity::class.java)
        ActivityUtils.finishActivity(LoginActivity::class.java)
        finish()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("returnUrl", returnUrl)
        outState.putSerializable("loginEntity", mLoginEntity)
        super.onSaveInstanceState(outState)
    }

    override fun createPresenter(): InputInvCodePresenter {
        return InputInvCodePresenter()
    }

    override fun onDestroy() {
        // Leaving without a successful commit, including by pressing back, writes an empty
        // app_token.
        if (!isCommitSuccess) {
            SPUtils.getInstance().put("app_token", "")
        }
        super.onDestroy()
    }
}
