/*
 * Drives the shop-order screens. Each action asks the model for a request, subscribes an
 * RxHttpObserver and sends the result to the nullable view, so a detached view just skips UI
 * updates. Remind, delete, cancel and confirm wrap the request in a loading dialog and toast the
 * server message on success and on failure. Delete, cancel and confirm also report success through
 * onSuccess with their own integer. Detail and list loads attach their observer without opening a
 * dialog and report failures through showError.
 */
package com.en.moduleorder.market.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderContract
import com.en.moduleorder.market.mvp.model.MarketOrderModel

/**
 * 描述:商城订单
 */
class MarketOrderPresenter : MarketOrderContract.Presenter() {
    /**
     * 订单提醒发货
     */
    override fun reminderShipment(orderId: String) {
        // Success only toasts the server message; unlike delete, cancel and confirm it never calls
        // onSuccess, so the view gets no follow-up callback.
        model.reminderShipment(orderId).subscribe(object:
            RxHttpObserver<Any>() {
            override fun onCompleted(
                msg: String?,
                entity: Any?
            ) {
                view?.showToast(msg)
            }

            override fun onError(
                error: String?,
                code: String?
            ) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                // Every subscription in this file hands its observer to attachObserver in
                // onLoadingStart, before any dialog is shown.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }



    /**
     * 删除订单
     */
    override fun delOrder(orderId: String) {
        model.delOrder(orderId)
                .subscribe(object :
                RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                // The view tells the actions apart by this code: delete sends 100, cancel sends -1
                // and confirm sends 5, so a changed value has to match how the view reads it.
                view?.onSuccess(100)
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
     * Supplies a new MarketOrderModel, whose request methods the actions below subscribe to.
     */
    override fun createModel(): MarketOrderModel {
        return MarketOrderModel();
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(orderId: String) {
        model.cancelOrder(orderId)
                .subscribe(object :
                RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess(-1)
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
     *确认收货
     */
    override fun confirmOrder(orderId: String) {
        model.confirmOrder(orderId)
                .subscribe(object :
                RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess(5)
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
     * 获取订单详情
     */
    override fun getDetail(orderId: String) {
        model.getDetail(orderId).subscribe(object :
                RxHttpObserver<MarketOrderDetailEntity>() {
            override fun onCompleted(msg: String?, entity: MarketOrderDetailEntity?) {
                // The non-null assertion makes a completed response with a null entity throw, so
                // getDetailSuccess only ever receives a real detail.
                view?.getDetailSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // Detail failures always pass true as the second showError argument, whereas
                // loadData forwards its isRefresh flag.
                view?.showError(Throwable(error), true)
            }

            override fun onLoadingStart() {
                // No loading dialog is opened for detail loads, although onLoadingFinish still
                // calls dismissLoadingDialog.
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Page, status and type go to the model unchanged. isRefresh is used only on failure; on
     * success the list, possibly null, goes straight to setData, and this method does no paging.
     */
    override fun loadData(page: String, status: String, type: String, isRefresh: Boolean) {
        model.loadData(page, status, type).subscribe(object :
                RxHttpObserver<List<MarketOrderEntity>>() {
            override fun onCompleted(msg: String?, entity: List<MarketOrderEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            // Left empty because list loads never open a loading dialog.
            override fun onLoadingFinish() {}
        })
    }
}
