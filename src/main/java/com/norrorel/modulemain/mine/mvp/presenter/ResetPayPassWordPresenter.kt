/*
 * Requests a code for a phone number through ResetPayPassWordModel and shows a loading dialog for
 * as long as the request runs.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.mvp.contract.ResetPayPassWordContract
import com.norrorel.modulemain.mine.mvp.model.ResetPayPassWordModel

class ResetPayPassWordPresenter : ResetPayPassWordContract.Presenter() {
    override fun createModel(): ResetPayPassWordModel {
        return ResetPayPassWordModel()
    }

    /**
     * The response body is ignored, and on success the phone string passed in is echoed back
     * through vgSuccess. Errors are only toasted.
     */
    override fun getVerifyCode(phone: String) {
        model.getVerifyCode(phone).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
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
