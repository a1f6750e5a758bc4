/*
 * Changes the bound phone number. getVerifyCode requests a code for a number and reports it to the
 * view through vgSuccess, and setPhoneNumber submits the number with a code through
 * EditPhoneModel. Only a successful change writes the number to SpConstant.UserInfo.mobile, which
 * the pay-password verification route reads. Both requests show the loading dialog while they run
 * and show errors as toasts.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.mvp.contract.EditPhoneContract
import com.norrorel.modulemain.mine.mvp.model.EditPhoneModel

class EditPhonePresenter : EditPhoneContract.Presenter() {

    override fun createModel(): EditPhoneModel {
        return EditPhoneModel()
    }

    override fun setPhoneNumber(phone: String, code: String) {
        model!!.setPhoneNumber(phone,code).subscribe(object : RxHttpObserver<Any>() {

            override fun onCompleted(msg: String, entity: Any?) {
                // The number is written only after the request succeeds, so a failed change leaves
                // the cached mobile unchanged.
                SpConstant.UserInfo.mobile = phone
                view?.showToast(msg)
                view?.onSuccess()

            }

            // Inside this callback, the code parameter hides setPhoneNumber's code argument.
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

    override fun getVerifyCode(phone: String) {
        model!!.getVerifyCode(phone).subscribe(object : RxHttpObserver<Any>() {

            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.vgSuccess(phone)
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
