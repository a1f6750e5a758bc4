/*
 * Loads the details of one VIP entry by id through VipDetailsModel and forwards them to the view,
 * or shows the error message as a toast. No loading dialog is shown, so the only loading hook that
 * does anything registers the observer.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.VipDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.VipDetailsContract
import com.norrorel.modulemain.mine.mvp.model.VipDetailsModel

class VipDetailsPresenter : VipDetailsContract.Presenter() {
    override fun createModel(): VipDetailsContract.Model? = VipDetailsModel()

    override fun getVipDetails(id: Int) {
        model!!.getVipDetails(id)?.subscribe(object :
            RxHttpObserver<VipDetailsEntity?>() {
            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String?, t: VipDetailsEntity?) {
                // getVipDetails on the view takes a non-null entity, so the response body is
                // unwrapped with !! before it is passed on.
                view?.getVipDetails(t!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

        })
    }
}
