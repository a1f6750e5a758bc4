/*
 * Presenter for the bank card list: loadData requests one page from BankCardModel and passes the
 * result or the failure to the view. No loading dialog is shown.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.mine.mvp.contract.BankCardContract
import com.norrorel.modulemain.mine.mvp.model.BankCardModel

class BankCardPresenter : BankCardContract.Presenter() {

    override fun createModel(): BankCardModel {
        return BankCardModel()
    }

    override fun loadData(page: String, isRefresh: Boolean) {
        // Only page goes to the model. isRefresh is kept for the error path.
        model.loadData(page).subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }

            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                // A failure is both toasted and reported through showError, with the message
                // wrapped in a Throwable and the isRefresh flag passed through.
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }
        })
    }
}
