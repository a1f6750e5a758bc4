/*
 * Drives the order list screen by subscribing to HxbOrderListModel Observables with RxHttpObserver
 * callbacks and routing the results to the attached view. Every method follows the same pattern:
 * onLoadingStart passes the observer to attachObserver, onCompleted forwards the payload or the
 * server message, onError shows the error text, and onLoadingFinish ends the loading state. List
 * and detail loads report through complete() and show no dialog, while the single-order actions
 * wrap the request in a loading dialog. Every view call goes through view?., so nothing reaches
 * the view while it is null.
 */
package com.en.moduleorder.hxb.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.en.moduleorder.hxb.entity.HxbOrderListEntity
import com.en.moduleorder.hxb.mvp.contract.HxbOrderListContract
import com.en.moduleorder.hxb.mvp.model.HxbOrderListModel

class HxbOrderListPresenter : HxbOrderListContract.Presenter() {
    /**
     * Supplies the model that the methods below reach through `model`.
     */
    override fun createModel(): HxbOrderListContract.Model {
        return HxbOrderListModel()
    }

    override fun getData(page: Int, state: Int) {
        model.getData(page, state)
            .subscribe(object : RxHttpObserver<HxbOrderListEntity>() {
                override fun onCompleted(msg: String?, data: HxbOrderListEntity?) {
                    // Hands the loaded page to the view; onLoadingFinish then calls complete(), so
                    // the view receives the data and a separate end-of-load signal.
                    view?.getData(data!!)
                }

                override fun onError(error: String?, code: String?) {
                    // The view gets the error text twice, once through error() and once as a
                    // toast.
                    view?.error(error!!)
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    // Registers this observer with the base presenter before the request runs;
                    // list loads show no loading dialog.
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                    view?.complete()
                }
            })
    }

    override fun remindStartCargo(order_id: Int) {
        model.remindStartCargo(order_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, data: Any?) {
                    // A successful reminder only shows the server message; unlike the other
                    // actions, it does not call cancelSuccess, so the view gets no success
                    // callback.
                    view?.showToast(msg)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    // The dialog stays up until onLoadingFinish dismisses it.
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun confirmCargo(order_id: Int) {
        model.confirmCargo(order_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, data: Any?) {
                    view?.showToast(msg)
                    // confirmCargo reuses cancelSuccess as its success signal, as do del, cancel
                    // and refundCancel.
                    view?.cancelSuccess()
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

    /**
     * Deletes by order_id; success is reported with the server message and cancelSuccess, the same
     * as cancel.
     */
    override fun del(order_id: Int) {
        model.del(order_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, data: Any?) {
                    view?.showToast(msg)
                    view?.cancelSuccess()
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

    override fun cancel(order_id: Int) {
        model.cancel(order_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, data: Any?) {
                    view?.showToast(msg)
                    view?.cancelSuccess()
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

    /**
     * Takes a refund_id rather than an order_id and cancels the refund through the model's
     * refundCancel.
     */
    override fun refundCancel(refund_id: Int) {
        model.refundCancel(refund_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, data: Any?) {
                    view?.showToast(msg)
                    view?.cancelSuccess()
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

    /**
     * Loads one order's details; like getData, it shows no dialog and ends with complete().
     */
    override fun getOrderDetails(order_id: Int) {
        model.getOrderDetails(order_id)
            .subscribe(object : RxHttpObserver<HxbOrderListDetailsEntity>() {
                override fun onCompleted(msg: String?, data: HxbOrderListDetailsEntity?) {
                    view?.getOrderDetails(data!!)
                }

                override fun onError(error: String?, code: String?) {
                    // Here the toast comes before error(), the reverse of the order in getData.
                    view?.showToast(error)
                    view?.error(error!!)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                    view?.complete()
                }
            })
    }
}
