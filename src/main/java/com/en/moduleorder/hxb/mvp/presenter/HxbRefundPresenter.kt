/*
 * Connects the refund screen's view to HxbRefundModel, which createModel supplies. The model's
 * observables are subscribed with RxHttpObserver callbacks that pass results back to the view.
 * There are three requests: loading refund details by id, jihuiGoods with a string map, and
 * cancelling by id. Every observer passes itself to attachObserver when loading starts. The two
 * action requests also wrap the call in a loading dialog.
 */
package com.en.moduleorder.hxb.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.hxb.entity.HxbRefundDetailsEntity
import com.en.moduleorder.hxb.mvp.contract.HxbRefundContract
import com.en.moduleorder.hxb.mvp.model.HxbRefundModel

import java.util.HashMap

class HxbRefundPresenter : HxbRefundContract.Presenter() {

    override fun getData(refund_id: Int) {
        model?.getData(refund_id)?.subscribe(object : RxHttpObserver<HxbRefundDetailsEntity>() {
            override fun onCompleted(msg: String?, entity: HxbRefundDetailsEntity?) {
                // The entity must be non-null: the !! throws NullPointerException before the view
                // gets anything.
                view?.getData(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                // The error text is also used with !!, so a null error throws here, before the
                // toast runs.
                view?.error(error!!)
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                // Unlike the other two requests, no dialog is shown; when loading finishes,
                // view.complete() closes out this request instead.
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.complete()
            }
        })
    }

    override fun jihuiGoods(map: HashMap<String, String>) {
        model?.jihuiGoods(map)?.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                // The server's message is toasted first, then the view is told the request
                // succeeded.
                view?.showToast(msg)
                view?.jihuiGoods()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun cancel(refund_id: Int) {
        model?.cancel(refund_id)?.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                // On success, msg is ignored and no toast is shown.
                view?.cancelSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Every request uses model?., so if no model is set the call is silently skipped.
     */
    override fun createModel(): HxbRefundContract.Model {
        return HxbRefundModel()
    }
}
