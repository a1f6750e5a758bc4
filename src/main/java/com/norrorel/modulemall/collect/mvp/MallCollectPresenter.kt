/*
 * Drives the collect list by subscribing to the Model's requests and passing the results to the
 * View. A loaded page goes through setDataSelect before it reaches the view's setData, so new rows
 * match an active select-all. A delete wraps the request in a loading dialog and calls onSuccess
 * when it completes. Each observer is handed to attachObserver as loading starts.
 */
package com.norrorel.modulemall.collect.mvp

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.collect.entity.MallCollectEntity
import com.xx.baseuilibrary.mvp.BaseMvpView

class MallCollectPresenter : MallCollectContract.Presenter() {
    override fun loadData(page: String, type: Int, isRefresh: Boolean) {
        model.loadData(page, type)
            .subscribe(object : RxHttpObserver<List<MallCollectEntity>>() {
                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    // The caller's refresh flag is forwarded along with the error.
                    view?.showError(Throwable(error), isRefresh)
                }

                override fun onCompleted(
                    msg: String?, entity: List<MallCollectEntity>?) {
                    view?.setData(setDataSelect(entity))
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    // Unlike del, no loading dialog is shown for list loads; only the observer is
                    // attached.
                    attachObserver(this)
                }
            })
    }

    // Pre-check loaded entries while "select all" is active
    private fun setDataSelect(entity: List<MallCollectEntity>?): List<MallCollectEntity>? {
        if (view?.isSelectAll!!) {
            for (e in entity.orEmpty()) {
                e.isCheck = true
            }
        }
        return entity
    }

    override fun del(ids: String, collectType: String) {
        model.del(ids, collectType)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onCompleted(
                    msg: String?, entity: Any?) {
                    // The view decides what to do with the list, and nothing is reloaded here.
                    view?.onSuccess()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }
            })
    }

    override fun createModel(): MallCollectModel {
        return MallCollectModel()
    }
}
