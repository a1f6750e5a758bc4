/*
 * Drives the password screen: it validates the phone, requests a verification code through the
 * model, and submits the password pair. Both entries are MD5-hashed to lowercase before sending.
 * On success, the view is closed, and SpConstant.UserInfo.loginPwd is set to true when the view
 * reports it is not the forgot-password case.
 */
package com.norrorel.modulelogin.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.PasswordUtil
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulelogin.mvp.contract.ForgetPasswordContract
import com.norrorel.modulelogin.mvp.model.ForgetPasswordModel

class ForgetPasswordPresenter : ForgetPasswordContract.Presenter() {
    override fun createModel(): ForgetPasswordContract.Model {
        return ForgetPasswordModel()
    }

    /**
     * Here the phone must pass RegexUtils.isMobileExact before the code request is made.
     */
    override fun sendVerifyCode() {
        if (!RegexUtils.isMobileExact(this.view?.getPhone())) {
            ToastUtils.showShort("请输入正确手机号码")
            return
        }
        model.getVCode(this.view?.getPhone()!!).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.setVerifyCode()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }

    override fun commitData() {
        // commitData checks the phone by length alone, so any 11-character value passes this step.
        if (this.view?.getPhone()!!.length != 11) {
            ToastUtils.showShort("请输入正确手机号码")
            return
        }
        if (TextUtils.isEmpty(this.view?.getVerifyCode())) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        // Both password fields must be non-empty. The 8-20 character digit-and-letter rule below
        // is applied to getPassword.
        if (TextUtils.isEmpty(this.view?.getPassword())) {
            ToastUtils.showShort("请输入密码")
            return
        }
        if (TextUtils.isEmpty(this.view?.getNewPassword())) {
            ToastUtils.showShort("请输入密码")
            return
        }
        if (!PasswordUtil.isPwdFit(this.view?.getPassword()!!)) {
            ToastUtils.showShort("请输入8-20位，必须包含数字和字母的密码")
            return
        }
        // password and repassword carry the lowercase MD5 digests of the two entries rather than
        // the typed text.
        val hashMap = hashMapOf<String, Any>(
                Pair("mobile", this.view?.getPhone()!!),
                Pair("verify", this.view?.getVerifyCode()!!),
                Pair("password", this.view?.getPassword()!!.encryptMD5ToLowerCase()),
                Pair("repassword", this.view?.getNewPassword()!!.encryptMD5ToLowerCase())
        )
        model.commitData(hashMap).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            // The dialog is dismissed here for both outcomes, so the success and error callbacks
            // below only show toasts or close the view.
            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: Any?) {
                // loginPwd is only marked true when isForgetPwd returns false.
                if (!this@ForgetPasswordPresenter.view!!.isForgetPwd()) {
                    SpConstant.UserInfo.loginPwd = true
                }
                view?.showToast(msg)
                view?.finishActivity()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }

}
