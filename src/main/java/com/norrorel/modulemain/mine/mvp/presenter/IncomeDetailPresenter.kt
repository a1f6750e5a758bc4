/*
 * Loads one page of income-detail records, filtered by type and status, and passes the list to
 * view.setData without a loading dialog.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.mvp.contract.IncomeDetailContract
import com.norrorel.modulemain.mine.mvp.model.IncomeDetailModel

class IncomeDetailPresenter : IncomeDetailContract.Presenter() {
    override
    fun createModel(): IncomeDetailModel {
            return IncomeDetailModel()
        }

    /**
     * isRefresh is not sent to the model. It only travels to view.showError on failure, along with
     * a Throwable built from the error message.
     */
    override fun loadData(page: String, type: String, status: String,isRefresh:Boolean) {
        model.loadData(page, type, status)
                .subscribe(object : RxHttpObserver<List<IncomeDetailEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<IncomeDetailEntity>?) {
                        // The list is passed on as received, so the view must accept null.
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
