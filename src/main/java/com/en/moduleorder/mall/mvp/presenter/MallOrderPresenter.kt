/*
 * Connects the mall order screens to MallOrderModel. Each public method starts one model request
 * and subscribes an RxHttpObserver whose callbacks report back to the view. Every observer
 * registers itself through attachObserver in onLoadingStart. The list and detail loads report
 * failures to showError as well as by toast. The order actions show a loading dialog while they
 * run and only toast on failure.
 */
package com.en.moduleorder.mall.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderContract
import com.en.moduleorder.mall.mvp.model.MallOrderModel

class MallOrderPresenter:MallOrderContract.Presenter() {


    /**
     * Loads one page of orders filtered by status and type. The arguments go to the model
     * unchecked, and isRefresh is used only when reporting a failure.
     */
    override fun loadData(page: String, status: String, type: String,isRefresh:Boolean) {
        model.loadData(page,status,type).subscribe(object :RxHttpObserver<List<MallOrderEntity>>(){
            override fun onCompleted(msg: String, entity: List<MallOrderEntity>?) {
                // A null list is passed to the view unchanged.
                view?.setData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                // The message is wrapped in a new Throwable, so the view gets only the text and
                // never the error code.
                view?.showError(Throwable(error),isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun createModel(): MallOrderModel {
        return MallOrderModel()
    }

    /**
     * Fetches one order's detail. Failures always reach showError with true, while loadData passes
     * on the caller's flag.
     */
    override fun getDetail(orderId: String) {
        model.getDetail(orderId).subscribe(object :RxHttpObserver<MallOrderDetailEntity>(){
            override fun onCompleted(msg: String, entity: MallOrderDetailEntity?) {
                view?.getDetailSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error),true)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun confirmOrder(orderId: String) {
        model.confirmOrder(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                // Each action reports success with its own code so the same onSuccess handler can
                // tell them apart: confirm passes 5, cancel passes -1 and delete passes 100.
                view?.onSuccess(5)
            }

            override fun onError(error: String, code: String) {
                // On failure only the message is shown, and onSuccess is not called.
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                // The observer is attached before the dialog appears, and onLoadingFinish
                // dismisses the dialog.
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun cancelOrder(orderId: String) {
        model.cancelOrder(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess(-1)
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

    override fun delOrder(orderId: String) {
        model.delOrder(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess(100)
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

    /**
     * Success only shows the server's message and sends no onSuccess code, unlike the other order
     * actions.
     */
    override fun reminderShipment(orderId: String) {
        model.reminderShipment(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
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
