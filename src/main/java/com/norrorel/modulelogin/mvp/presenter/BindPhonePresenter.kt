/*
 * Drives the bind-phone screen: it validates the phone and code read from the view, asks the model
 * for a code, then submits the binding. A successful bind either hands off to invitation-code
 * entry or chains into getUserInfo. getUserInfo logs into EM through EMUtils, then caches the
 * profile, sets is_login and posts a LoginSuccessEntity on EventBus. SpConstant.token is state
 * shared across this chain: it is set before binding and reset to empty when the bind or the
 * profile fetch fails.
 */
package com.norrorel.modulelogin.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.LoginSuccessEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ICallBack
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.BindPhoneContract
import com.norrorel.modulelogin.mvp.model.BindPhoneModel
import org.greenrobot.eventbus.EventBus

class BindPhonePresenter : BindPhoneContract.Presenter() {
    override fun createModel(): BindPhoneContract.Model {
        return BindPhoneModel()
    }

    /**
     * The request is only made when the phone is non-empty and passes RegexUtils.isMobileExact. On
     * success, the server message is toasted and setVerifyCode is called on the view.
     */
    override fun sendVerifyCode() {
        if (TextUtils.isEmpty(this.view?.getPhone())) {
            ToastUtils.showShort("请输入手机号码")
            return
        }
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

    /**
     * Checks run in this order: phone present, phone format, code present. The first failing check
     * shows its toast and returns before the token or the model is touched.
     */
    override fun bindPhone() {
        if (TextUtils.isEmpty(this.view?.getPhone())) {
            ToastUtils.showShort("请输入手机号码")
            return
        }
        if (!RegexUtils.isMobileExact(this.view?.getPhone())) {
            ToastUtils.showShort("请输入正确手机号码")
            return
        }
        if (TextUtils.isEmpty(this.view?.getVerifyCode())) {
            ToastUtils.showShort("请输入验证码")
            return
        }

        // Requires the view and its login entity to be non-null; the token is stored before the
        // bind request is built.
        SpConstant.token = this.view!!.getLoginEntity()!!.token
        val hashMap = hashMapOf<String, Any>(
            Pair("mobile", this.view?.getPhone()!!),
            Pair("verify", this.view?.getVerifyCode()!!),
            Pair("app_module", "0")
        )

        model.bindPhone(hashMap).subscribe(object : RxHttpObserver<LoginEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            // Left empty so the loading dialog stays visible through getUserInfo and the EM login.
            // Each ending branch dismisses it itself.
            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String, entity: LoginEntity?) {
                // When new_custom is 1, the user is sent to invitation-code entry and the profile
                // fetch is skipped. Any other value continues to getUserInfo.
                if (entity!!.new_custom == 1) {
                    view?.dismissLoadingDialog()
                    view?.inputInvCode()
                } else {
                    getUserInfo()
                }
            }

            override fun onError(error: String, code: String) {
                SpConstant.token = ""
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * No dialog is shown here because, when called from bindPhone, the dialog is already visible.
     */
    override fun getUserInfo() {
        model.getUserInfo().subscribe(object : RxHttpObserver<UserInfoEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String, entity: UserInfoEntity?) {
                // The login entity's alias is passed as both of the first two arguments, together
                // with the fetched avatar and nick name.
                EMUtils.loginEM(this@BindPhonePresenter.view!!.getLoginEntity()!!.alias,
                        this@BindPhonePresenter.view!!.getLoginEntity()!!.alias,
                        entity!!.avatar,
                        entity.nick_name,
                        object : ICallBack {
                            override fun onFail(code: Int, message: String) {
                                view?.dismissLoadingDialog()
                                view?.showToast(message)
                            }
                            override fun onSuccess() {
                                // Login state is stored only after the EM login succeeds, so
                                // onFail leaves nothing cached.
                                SpConstant.UserInfo.putUserInfoCache(entity)
                                SPUtils.getInstance().put("is_login", true)
                                EventBus.getDefault().post(LoginSuccessEntity())
                                view?.dismissLoadingDialog()
                                view?.bindSuccess()
                            }
                        })
            }

            // A profile failure clears the token and closes the screen.
            override fun onError(error: String, code: String) {
                view?.dismissLoadingDialog()
                SpConstant.token = ""
                view?.finishActivity()
                view?.showToast(error)
            }
        })
    }
}
