/*
 * Handles the refund detail of one order item: it loads the detail and lets the user cancel the
 * refund or submit return-shipping details. Each action subscribes an RxHttpObserver to a model
 * request and routes the outcome to the nullable view. Cancel and logistics submissions wrap the
 * request in a loading dialog and toast the server message on both success and failure. The detail
 * load shows no dialog and reports failures through showError.
 */
package com.en.moduleorder.market.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundDetailContract
import com.en.moduleorder.market.mvp.model.MarketOrderRefundDetailModel

/**
 * 描述:商城订单退款详情
 */
class MarketOrderRefundDetailPresenter : MarketOrderRefundDetailContract.Presenter() {
    override fun createModel(): MarketOrderRefundDetailModel {
        return MarketOrderRefundDetailModel();
    }

    /**
     * 取消退货
     */
    override fun cancelRefund(orderId: String, order_good_id:String) {
        // Both ids go to the model in this order. Success calls onCancelRefundSuccess, a callback
        // separate from the onSuccess used after a logistics submission.
        model.cancelRefund(orderId,order_good_id)
                .subscribe(object :
                RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onCancelRefundSuccess()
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
     * 退货物流
     */
    override fun refundOrderLogistics(order_id: String, sl_order_sn:String,logistics_name:String,logistics_com:String,logistics_num:String,refund_id:String) {
        // All six strings are forwarded by position, so they must stay in the model's parameter
        // order. Nothing is checked here: empty tracking fields are sent as they are.
        model.refundOrderLogistics(order_id,sl_order_sn,logistics_name,logistics_com,logistics_num,refund_id)
                .subscribe(object :
                RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
     * 详情
     */
    override fun loadData( orderId:String, orderGoodId:String ) {

        model.loadData(orderId,orderGoodId).subscribe(object :
                RxHttpObserver<MarketOrderRefundDetailEntity>() {
            override fun onCompleted(msg: String?, entity: MarketOrderRefundDetailEntity?) {
                // A null entity is passed through unchanged, leaving the view to handle a missing
                // detail.
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // Always passes true to showError, as the order presenter's getDetail does.
                view?.showError(Throwable(error), true)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            // Left empty because this load never opens a loading dialog.
            override fun onLoadingFinish() {}

        })
    }
}
