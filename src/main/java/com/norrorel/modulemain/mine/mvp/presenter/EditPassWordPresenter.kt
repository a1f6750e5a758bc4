/*
 * Checks the three fields of a change-password form on the device and sends them through
 * EditPasswordModel only when every check passes. Each failed check shows one short toast and
 * returns, so the checks run in a fixed order and the user sees only the first problem. The
 * request's loading, success and error callbacks are passed to the view, and each call is skipped
 * when the view is null.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.util.PasswordUtil
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulemain.mine.mvp.contract.EditPassWordContract
import com.norrorel.modulemain.mine.mvp.model.EditPasswordModel

class EditPassWordPresenter : EditPassWordContract.Presenter() {
    /**
     * Supplies the model that the base presenter holds; commit dereferences it with !!, so it
     * throws if no model has been set.
     */
    override fun createModel(): EditPasswordModel {
        return EditPasswordModel()
    }

    override fun commit(oldPassWord: String, newPassWord: String, confiPassword: String) {
        if (ObjectUtils.isEmpty(oldPassWord)) {
            ToastUtils.showShort("请输入原密码")
            return
        }
        if (ObjectUtils.isEmpty(newPassWord)) {
            ToastUtils.showShort("请输入新密码")
            return
        }
        if (ObjectUtils.isEmpty(confiPassword)) {
            ToastUtils.showShort("请确认新密码")
            return
        }
        // This comparison runs before isPwdFit, so a mismatch is reported even when the new
        // password would also fail the format check.
        if (newPassWord != confiPassword) {
            ToastUtils.showShort("两次输入的密码不一致")
            return
        }
        if (!PasswordUtil.isPwdFit(newPassWord)) {
            ToastUtils.showShort("请输入8-20位，必须包含数字和字母的密码")
            return
        }

        // All three values, including the confirmation that already equals the new password, go
        // through encryptMD5ToLowerCase before they reach the model.
        model!!.commit(oldPassWord.encryptMD5ToLowerCase(), newPassWord.encryptMD5ToLowerCase(), confiPassword.encryptMD5ToLowerCase())
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String, entity: Any?) {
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

}
