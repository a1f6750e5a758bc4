/*
 * Loads pages of cooperation entries by an integer page number from CooperationModel and hands
 * each result to the view. Errors are reported as a toast plus showError.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.CooperationEntity
import com.norrorel.modulemain.mine.mvp.contract.CooperationContract
import com.norrorel.modulemain.mine.mvp.model.CooperationModel

class CooperationPresenter : CooperationContract.Presenter() {
    override fun loadData(page: Int, isRefresh: Boolean) {
        model.loadData(page).subscribe(object : RxHttpObserver<List<CooperationEntity>>() {
            override fun onCompleted(msg: String, entity: List<CooperationEntity>?) {
                // The list is asserted non-null before setData, so a response without a body
                // throws here.
                view?.setData(entity!!)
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

    override fun createModel(): CooperationModel {
        return CooperationModel()
    }
}
