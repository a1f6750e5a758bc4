/*
 * Runs the pay-password screen, which checks the old password, requests a verification code and
 * submits the new pay password by one of two routes. commit builds a parameter map whose keys
 * depend on whether a code was given, and a flag tells EditPayPassWordModel which route applies.
 * On success the cached payPwd flag is set to true. Each request registers its observer with
 * attachObserver when loading starts and shows errors as toasts.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulemain.mine.mvp.contract.EditPayPassWordContract
import com.norrorel.modulemain.mine.mvp.model.EditPayPassWordModel

import java.util.HashMap

class EditPayPassWordPresenter : EditPayPassWordContract.Presenter() {
    override fun createModel(): EditPayPassWordModel {
        return EditPayPassWordModel()
    }

    override fun commit(oldPwd: String, vCode: String, newPwd: String, confirmPwd: String) {
        val map = HashMap<String, Any>()
        // An empty verify code means the change is confirmed with the old password
        var union: Boolean;
        // Only an exactly empty string takes the old-password route. For example, vCode "" sends
        // ogpassword, password and repassword with union true, while vCode "1234" sends mobile,
        // verify, password and repassword with union false.
        if (vCode.equals("")) {
            map["ogpassword"] = oldPwd.encryptMD5ToLowerCase()
            map["password"] = newPwd.encryptMD5ToLowerCase()
            map["repassword"] = confirmPwd.encryptMD5ToLowerCase()
            union = true
        } else {
            // The mobile number is read from cached user info rather than passed in, and oldPwd is
            // not sent on this route.
            map["mobile"] = SpConstant.UserInfo.mobile
            map["verify"] = vCode
            map["password"] = newPwd.encryptMD5ToLowerCase()
            map["repassword"] = confirmPwd.encryptMD5ToLowerCase()
            union = false
        }

        model!!.commit(map, union).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                // The flag is set before the view is told, so the cached value is already true
                // when onSuccess runs.
                SpConstant.UserInfo.payPwd = true
                ToastUtils.showLong("支付密码修改成功")
                view?.onSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()

            }


        })
    }

    /**
     * Only the hashed value goes to the server. On success the view gets the unhashed oldPwd back,
     * and commit hashes it again itself.
     */
    override fun checkOldPwd(oldPwd: String) {
        model!!.checkOldPwd(oldPwd.encryptMD5ToLowerCase())
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String, entity: Any?) {
                        view?.checkOldPwdSuccess(oldPwd)
                    }

                    override fun onError(error: String, code: String) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()

                    }
                })
    }

    override fun sendVerifyCode(phone: String, type: String) {
        model!!.getVCode(phone, type).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.getCodeSuccess()
            }

            // Unlike the other error handlers here, a failed code request also closes the screen
            // after the toast.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.finishActivity()

            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()

            }


        })
    }


}
