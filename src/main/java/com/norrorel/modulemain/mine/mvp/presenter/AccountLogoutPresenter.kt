/*
 * Presenter for account deregistration: it sends the remark through the model that createModel
 * supplies and reports progress and outcome to the view. A loading dialog covers the request.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.mvp.contract.AccountLogoutContract
import com.norrorel.modulemain.mine.mvp.model.AccountLogoutModel

/**
 *账户注销
 */
class AccountLogoutPresenter : AccountLogoutContract.Presenter() {



    override fun logout(logoff_remark:String) {
        // logoff_remark reaches the model unchanged. The body is typed Any and never read, so only
        // success or failure reaches the view.
        model.logout(logoff_remark).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                // The observer is handed to attachObserver before the dialog appears.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.logoutSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
        })
    }

    override fun createModel(): AccountLogoutContract.Model {
        return AccountLogoutModel()
    }
}
