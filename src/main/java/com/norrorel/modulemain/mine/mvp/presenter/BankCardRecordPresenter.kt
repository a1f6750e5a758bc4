/*
 * Presenter for a bank card's transaction records. loadData forwards the page, card id, type and
 * time filters to BankCardRecordModel and passes the resulting list or the failure to the view,
 * without a loading dialog.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.BankCardRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.BankCardRecordContract
import com.norrorel.modulemain.mine.mvp.model.BankCardRecordModel

/**
 * 银行卡 交易记录
 */
class BankCardRecordPresenter : BankCardRecordContract.Presenter() {

    override fun createModel(): BankCardRecordModel {
        return BankCardRecordModel()
    }

    override fun loadData(page: String, bankId: String, type: String, time: String, isRefresh: Boolean) {
        // All four filters go to the model as plain strings in this order. isRefresh stays local
        // and is only used on failure.
        model.loadData(page, bankId,type,time)
            .subscribe(object : RxHttpObserver<List<BankCardRecordEntity>>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }

                override fun onCompleted(msg: String?, entity: List<BankCardRecordEntity>?) {
                    // A null entity is passed on as-is, so the view decides how to show an empty
                    // result.
                    view?.setData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    // A failure is toasted and also given to showError with the refresh flag.
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                }
            })
    }
}
