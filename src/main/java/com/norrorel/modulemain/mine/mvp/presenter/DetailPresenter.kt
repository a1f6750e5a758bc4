/*
 * Loads one page of detail records filtered by date, type and dType from DetailModel and sends the
 * list to the view. Errors go to a toast and to showError along with isRefresh.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.DetailEntity
import com.norrorel.modulemain.mine.mvp.contract.DetailContract
import com.norrorel.modulemain.mine.mvp.model.DetailModel

class DetailPresenter : DetailContract.Presenter() {
    override fun loadData(
        date: String,
        page: String,
        type: String,
        isRefresh: Boolean,
        dType: Int
    ) {
        // The method receives dType after isRefresh but passes it to the model last. isRefresh
        // never reaches the model and is used only on failure.
        model.loadData(date, page, type, dType).subscribe(object : RxHttpObserver<List<DetailEntity>>() {
            override fun onCompleted(
                msg: String,
                entity: List<DetailEntity>?
            ) {
                view?.setData(entity)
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

    override fun createModel(): DetailModel {
        return DetailModel()
    }
}
