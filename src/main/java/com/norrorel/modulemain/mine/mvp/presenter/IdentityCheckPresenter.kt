/*
 * Checks a password entered by the user. It hashes the text to a lowercase MD5 string and sends
 * only that hash through the model. On success it calls view.getSuccess with no data, since the
 * response is typed Any.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulemain.mine.mvp.contract.IdentityCheckContract
import com.norrorel.modulemain.mine.mvp.model.IdentityCheckModel

class IdentityCheckPresenter : IdentityCheckContract.Presenter() {
    override
    fun createModel(): IdentityCheckModel {
            return IdentityCheckModel()
    }


    override fun loadData(pwd: String) {

        // Hashing happens here, so the model only ever sees the digest of pwd, never the raw text.
        model.loadData(encryptMD5ToLowerCase(pwd))
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.getSuccess()
                    }

                    override fun onError(error: String?, code: String?) {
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
