/*
 * Loads collected items by page, type and module, and deletes collected entries by id, through
 * CollectModel. A delete shows a loading dialog from start to finish and then calls onSuccess. A
 * loaded page goes through setDataSelect before setData, so a page that arrives while select-all
 * is on is already checked.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.CollectEntity
import com.norrorel.modulemain.mine.mvp.contract.CollectContract
import com.norrorel.modulemain.mine.mvp.model.CollectModel

class CollectPresenter : CollectContract.Presenter() {

    /**
     * ids and collectType go to the model unchanged. On failure the view only gets a toast, and
     * onSuccess is not called.
     */
    override fun del(ids: String, collectType: String) {
        model.del(ids, collectType).subscribe(object : RxHttpObserver<Any?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: Any?) {
                view?.onSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun loadData(
        page: String,
        type: Int,
        module: String,
        isRefresh: Boolean
    ) {
        model.loadData(page, type, module).subscribe(object : RxHttpObserver<List<CollectEntity>?>() {
            override fun onCompleted(
                msg: String,
                entity: List<CollectEntity>?
            ) {
                view?.setData(setDataSelect(entity))
            }

            override fun onError(error: String, code: String) {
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

    /**
     * 设置全选
     */
    private fun setDataSelect(entity: List<CollectEntity>?): List<CollectEntity>? {
        // In select-all mode, every item of the new page is marked checked in place, and the same
        // list is returned either way. If the view is null, or the list is null in select-all
        // mode, the !! assertions throw.
        if (view?.isSelectAll()!!) {
            for (collectEntity in entity!!) {
                collectEntity.setCheck(true)
            }
        }
        return entity
    }

    override fun createModel(): CollectModel {
        return CollectModel()
    }
}
