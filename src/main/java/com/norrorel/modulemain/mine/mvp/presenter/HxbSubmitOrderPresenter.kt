/*
 * Submits an order by passing a caller-built string map to the model and showing a loading dialog
 * for the request. The returned HxbSubmitOrderEntity goes to view.submitSuccess, and failures
 * become a toast.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbSubmitOrderEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbSubmitOrderContract
import com.norrorel.modulemain.mine.mvp.model.HxbSubmitOrderModel

class HxbSubmitOrderPresenter : HxbSubmitOrderContract.Presenter() {
    override
    fun createModel(): HxbSubmitOrderContract.Model {
            return HxbSubmitOrderModel()
        }

    /**
     * The map is passed unchanged, so its keys and values must already be what the model expects.
     */
    override fun submitOrder(map: HashMap<String, String>) {
        model.submitOrder(map)
                .subscribe(object : RxHttpObserver<HxbSubmitOrderEntity>() {
                    override fun onCompleted(msg: String?, entity: HxbSubmitOrderEntity?) {
                        // A completed response must carry an entity. A null one throws at !!, and
                        // submitSuccess is not called.
                        view?.submitSuccess(entity!!)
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
