/*
 * Lets a signed-in user bind a phone number through a BindPhonePresenter: the activity reads the
 * phone, verification code and invite code from its fields, and the presenter reports outcomes
 * back through the BindPhoneContract.View callbacks. The return route and LoginEntity arrive as
 * intent extras from starter, or from the saved-state bundle after recreation, and
 * onSaveInstanceState writes them back under the same keys. A successful bind registers the push
 * alias, navigates to the return route and closes the login screens. Leaving any other way, except
 * through a configuration change, empties the stored token in onDestroy.
 */
package com.norrorel.modulelogin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.BindPhoneContract
import com.norrorel.modulelogin.mvp.presenter.BindPhonePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver

import java.util.concurrent.TimeUnit

class BindPhoneActivity : BaseMvpActivity<BindPhoneContract.Model, com.norrorel.modulelogin.mvp.contract.BindPhoneContract.View, BindPhoneContract.Presenter>(), BindPhoneContract.View {


    /**
     * ARouter path opened after a successful bind; it is null when the intent carried no returnUrl
     * extra.
     */
    private var returnUrl: String? = null

    /**
     * Holds the alias used for push registration; bindSuccess, inputInvCode and getLoginEntity
     * dereference it with !!, so initView must have set it before they run.
     */
    private var mLoginEntity: LoginEntity? = null
    /**
     * 绑定手机是否成功
     */
    private var isBindSuccess = false

    override fun createPresenter(): BindPhoneContract.Presenter {
        return BindPhonePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        val tvTitleView = findViewById<TextView>(R.id.tv_tab_title)
        tvTitleView.text = "绑定手机"
        //设置状态栏字体颜色为黑色
        BarUtils.setStatusBarLightMode(this, true)
        // Restored state is preferred over the intent so the values survive recreation; the keys
        // match those used in starter and onSaveInstanceState.
        if (mSavedInstanceState != null) {
            returnUrl = mSavedInstanceState?.getString("returnUrl")
            mLoginEntity = mSavedInstanceState?.getSerializable("loginEntity") as LoginEntity?
        } else {
            returnUrl = intent.getStringExtra("returnUrl")
            mLoginEntity = intent.getSerializableExtra("loginEntity") as LoginEntity?
        }

    }

    override fun initEvent() {
        //点击返回按钮返回上一页面
        findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener { finish() }
        findViewById<TextView>(R.id.send_code)
                .setOnClickListener { presenter.sendVerifyCode() }
        findViewById<Button>(R.id.btn_bind_phone)
                .setOnClickListener { presenter.bindPhone() }

    }

    override fun getPhone(): String {
        return findViewById<UrlDecodeEditText>(R.id.et_input_phone_nub).getText().toString()
    }

    /**
     * 获取验证码
     */
    override fun getVerifyCode(): String {
        return findViewById<UrlDecodeEditText>(R.id.edt_input_verify_code).getText().toString()
    }

    /**
     * 获取邀请码
     */
    override fun getInviteCodee(): String {
        return findViewById<UrlDecodeEditText>(R.id.edt_input_invite_code).getText().toString()
    }

    /**
     * 验证码计时器
     */
    override fun setVerifyCode() {
        // Counts down on the send button: interval emits 0..60, take keeps those 61 ticks and map
        // turns them into 60..0. The label therefore reads （60s） first and （0s） last, about a
        // minute later, and the button stays unclickable until the stream completes or fails.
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

    override fun bindSuccess() {
        // Set before finish() so the onDestroy that follows keeps the stored token.
        isBindSuccess = true
        //极光设置别名
        JPushInterface.setAlias(this, 1, mLoginEntity!!.alias)
        LogUtils.e("jiguang_绑定手机", JPushInterface.getAlias(this, 1), JPushInterface.getRegistrationID(this))

        ARouter.getInstance().build(returnUrl).withBoolean("isLogin", true).navigation()
        finish()
        //绑定手机成功关闭登录Activity
        ActivityUtils.finishActivity(LoginAccountActivity::class.java)
        ActivityUtils.finishActivity(LoginActivity::class.java)
    }

    override fun inputInvCode() {
        // Passes the same return route and entity on to the invite-code screen; isBindSuccess
        // stays false, so this activity's onDestroy still empties app_token.
        InputInvCodeActivity.starter(mContext, returnUrl, mLoginEntity!!)
        finish()
    }

    override fun getLoginEntity(): LoginEntity {
        // Throws if neither the intent nor the saved state supplied a LoginEntity.
        return mLoginEntity!!
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("returnUrl", returnUrl)
        outState.putSerializable("loginEntity", mLoginEntity)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        //如果未绑定手机就退出，把本地保存的token置空
        if (!isBindSuccess && !isChangingConfigurations) {
            // Any destroy without a successful bind, other than a configuration change, empties "app_token".
            SPUtils.getInstance().put("app_token", "")
        }
        super.onDestroy()

    }

    companion object {

        /**
         * 启动绑定手机Activity
         *
         * @param returnUrl 绑定成功后跳转的页面(地址)
         */
        fun starter(context: Context, returnUrl: String?, loginEntity: LoginEntity) {
            // These extra keys are the ones initView reads back.
            context.startActivity(Intent(context, BindPhoneActivity::class.java)
                    .putExtra("returnUrl", returnUrl)
                    .putExtra("loginEntity",loginEntity)
            )
        }
    }
}
