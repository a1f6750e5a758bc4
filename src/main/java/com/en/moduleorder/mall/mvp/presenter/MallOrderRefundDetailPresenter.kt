/*
 * Runs the refund detail screen through MallOrderRefundDetailModel. Each public method issues one
 * model request and subscribes an RxHttpObserver that calls attachObserver when loading starts.
 * The initial loadData reports failures to showError. The other requests show a loading dialog,
 * dismiss it in onLoadingFinish and only toast on failure. Four action methods call the same
 * parameterless onSuccess when they succeed, so the view cannot tell from that call which action
 * finished.
 */
package com.en.moduleorder.mall.mvp.presenter

import android.text.TextUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.mall.entity.ExpressEntity
import com.en.moduleorder.mall.entity.MallOrderRefundDetailEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundDetailContract
import com.en.moduleorder.mall.mvp.model.MallOrderRefundDetailModel

class MallOrderRefundDetailPresenter :MallOrderRefundDetailContract.Presenter(){
    override fun createModel(): MallOrderRefundDetailModel {
        return MallOrderRefundDetailModel()
    }

    /**
     * Loads the refund detail for one order. A null entity is passed through to setData, and
     * failures always reach showError with true.
     */
    override fun loadData(orderId: String) {
        model.loadData(orderId).subscribe(object :RxHttpObserver<MallOrderRefundDetailEntity>(){
            override fun onCompleted(msg: String, entity: MallOrderRefundDetailEntity?) {
                view?.setData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error),true)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Validates the input before any request. An empty com shows a prompt to pick a courier
     * company. Otherwise an empty num shows a prompt to enter the tracking number. The model is
     * called only when both are non-empty. For example, com "x" with num "" gives the second
     * prompt and sends nothing. The name argument is not checked.
     */
    override fun commitLogistics(orderId: String, name: String, com: String, num: String) {
        if(TextUtils.isEmpty(com)){
            view?.showToast("请先选择物流公司")
        }else if(TextUtils.isEmpty(num)){
            view?.showToast("请先输入快递单号")
        }else{
        // orderId, name, com and num are forwarded in that order.
        model.commitLogistics(orderId,name,com,num).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                // This is the same parameterless success signal that cancelRefund, orderPlatform
                // and orderChangeConfirm send.
                view?.onSuccess()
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
        }) }
    }

    override fun getExpress() {
        // The courier list reaches the view through getExpressSuccess, not setData.
        model.getExpress().subscribe(object :RxHttpObserver<List<ExpressEntity>>(){
            override fun onCompleted(msg: String, entity: List<ExpressEntity>?) {
                view?.getExpressSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                // Unlike loadData, fetching the courier list shows a blocking loading dialog.
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Sends only orderId. On success it toasts the server message and calls onSuccess, and on
     * failure it only toasts.
     */
    override fun cancelRefund(orderId: String) {
        model.cancelRefund(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
     * Handled the same way as cancelRefund: only orderId is sent, and the same dialog, toast and
     * onSuccess steps follow.
     */
    override fun orderPlatform(orderId: String) {
        model.orderPlatform(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
     * Also shares cancelRefund's flow and sends only orderId.
     */
    override fun orderChangeConfirm(orderId: String) {
        model.orderChangeConfirm(orderId).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
