/*
 * Loads one page of common-problem entries of a given type from CommonProblemsModel. The list,
 * which may be null, goes straight to the view's setData.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity
import com.norrorel.modulemain.mine.mvp.contract.CommonProblemsContract
import com.norrorel.modulemain.mine.mvp.model.CommonProblemsModel

class CommonProblemsPresenter : CommonProblemsContract.Presenter() {
    override fun loadData(page: String, type: String, isRefresh: Boolean) {
        model.loadData(page, type).subscribe(object : RxHttpObserver<List<CommonProblemsEntity>>() {
            override fun onCompleted(msg: String, entity: List<CommonProblemsEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                // On failure the view gets both a toast and showError, and isRefresh tells it
                // whether the failed load was a refresh.
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun createModel(): CommonProblemsModel {
        return CommonProblemsModel()
    }
}
