/*
 * Fetches, adds and deletes an evaluation through LookEvaluateModel, each request keyed by a
 * string id. All three requests share one pattern: on start they register the observer with
 * attachObserver and show a loading dialog, on finish they dismiss it, and on failure they show
 * the error text as a toast. On success getComment passes the fetched AddEvaluateEntity to the
 * view, while addEvaluated and delete only notify the view and show no server message.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.takeout.entity.AddEvaluateEntity
import com.en.moduleorder.takeout.mvp.contract.LookEvaluateContract
import com.en.moduleorder.takeout.mvp.model.LookEvaluateModel

class LookEvaluatePresenter : LookEvaluateContract.Presenter() {
    override fun createModel(): LookEvaluateModel {
        return LookEvaluateModel()
    }

    override fun getComment(id: String) {
        model.getComment(id)
                .subscribe(object : RxHttpObserver<AddEvaluateEntity>() {
                    override fun onCompleted(msg: String?, entity: AddEvaluateEntity?) {
                        // Only the entity is forwarded to the view; the server message in msg is
                        // not shown here.
                        view?.getCommentSuccess(entity!!)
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
     * str is handed to the model as given, with no empty-text check like the one in the invoice
     * form.
     */
    override fun addEvaluated(id: String, str: String) {
        model.addEvaluated(id, str)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.onAddSuccess()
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

    override fun delete(id: String) {
        model.delete(id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        // There is no toast on success here, unlike invoice deletion, which shows
                        // the server message first.
                        view?.onDeleteSuccess()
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
