/*
 * Loads one page of withdrawal records through WithdrawalRecordModel into a paged view. On success
 * the possibly null list goes to setData. On failure the view gets a toast, plus a Throwable
 * carrying the same message together with isRefresh, so it can tell a failed refresh from a failed
 * later page.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.WithdrawalRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalRecordContract
import com.norrorel.modulemain.mine.mvp.model.WithdrawalRecordModel

class WithdrawalRecordPresenter :WithdrawalRecordContract.Presenter(){
    override fun createModel(): WithdrawalRecordModel? = WithdrawalRecordModel()

    override fun loadData(page: String, isRefresh: Boolean) {
        model!!.loadData(page)?.subscribe(object :
            RxHttpObserver<List<WithdrawalRecordEntity>>() {
            override fun onCompleted(msg: String?, entity: List<WithdrawalRecordEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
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

}
