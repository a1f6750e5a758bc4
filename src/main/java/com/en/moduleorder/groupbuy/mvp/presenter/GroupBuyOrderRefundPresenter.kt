/*
 * Presenter for a group-buy refund screen: it loads refund details and submits a refund request
 * through the model and passes loading, result and error states to the view. Each request
 * subscribes an anonymous RxHttpObserver that calls attachObserver with itself and shows a loading
 * dialog on start, then dismisses the dialog when loading finishes. Calls on view use the safe
 * call, so nothing is shown if the view is null. The model is dereferenced with !!, so it must be
 * set before either request runs.
 */
package com.en.moduleorder.groupbuy.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.groupbuy.entity.GroupBuyRefundDetailEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderRefundContract
import com.en.moduleorder.groupbuy.mvp.model.GroupBuyOrderRefundModel

class GroupBuyOrderRefundPresenter : GroupBuyOrderRefundContract.Presenter() {
    override fun createModel(): GroupBuyOrderRefundModel {
        return GroupBuyOrderRefundModel()
    }

    override fun getRefund(orderId: String, goodsId: String) {
        model!!.getRefund(orderId, goodsId).subscribe(object : RxHttpObserver<GroupBuyRefundDetailEntity>() {
            override fun onLoadingStart() : Unit {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: GroupBuyRefundDetailEntity?) {
                // The !! throws if a successful response arrives with a null entity.
                view?.getDetailSuccess(entity!!)
            }


            override fun onError(error: String?, code: String?) {
                view?.showToast(error,false)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun commit(orderId: String, goodsIds: String, reason: String) {
        // The request body uses order_id, order_goods_id and reason; goodsIds goes through as a
        // single string, unsplit.
        var params=HashMap<String,Any>()
        params.put("order_id",orderId)
        params.put("order_goods_id",goodsIds)
        params.put("reason",reason)
        model!!.commit(params).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() : Unit {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // The server's success message is shown before onSuccess tells the view the refund
                // went through.
                view?.showToast(msg,false)
                view?.onSuccess()
            }


            override fun onError(error: String?, code: String?) {
                view?.showToast(error,false)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }
}
