/*
 * Drives order confirmation: loadData asks the model for confirmation details for an address, cart
 * ids and remark, and createOrder submits the same three values to place the order. Each call
 * subscribes an anonymous observer that forwards success to a single view method. Every view call
 * goes through view?., so it is skipped while no view is attached.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity
import com.norrorel.modulenewmall.home.mvp.contract.NConfirmOrderContract
import com.norrorel.modulenewmall.home.mvp.model.NConfirmOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NConfirmOrderPresenter :
    BaseRxMvpPresenter<NConfirmOrderContract.Model, NConfirmOrderContract.View>(),
    NConfirmOrderContract.Presenter {

    override fun createModel(): NConfirmOrderContract.Model = NConfirmOrderModel()

    override fun loadData(
        isRefresh: Boolean,
        address_id: String?,
        cart_ids: String?,
        remark: String?
    ) {
        model.loadData(address_id,cart_ids,remark)
            .subscribe(object : RxHttpObserver<NConfirmOrderEntity?>() {
                override fun onCompleted(msg: String?, entity: NConfirmOrderEntity?) {
                    view?.setData(entity)
                }

                // A load failure both toasts and reports through showError with the caller's
                // refresh flag. Order creation below only toasts.
                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    override fun createOrder(address_id: String?, cart_ids: String?, remark: String?) {
        model.createOrder(address_id,cart_ids,remark)
            .subscribe(object : RxHttpObserver<CreateOrderEntity?>() {
                override fun onCompleted(msg: String?, entity: CreateOrderEntity?) {
                    view?.onCreateOrderSuccess(entity)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                // Only order creation shows a loading dialog. It opens after the observer is
                // attached and closes in onLoadingFinish, while loadData shows none.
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
