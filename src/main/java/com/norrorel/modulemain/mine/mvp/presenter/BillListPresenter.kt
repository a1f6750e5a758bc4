/*
 * Requests one page of bill entries for a month through BillListModel and passes the entity to
 * view.getData, with no loading dialog.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.norrorel.modulemain.mine.mvp.contract.BillListContract
import com.norrorel.modulemain.mine.mvp.model.BillListModel

class BillListPresenter :BillListContract.Presenter(){
    override fun getData(month: String, page: Int) {
        model.getData(month,page).subscribe(object :RxHttpObserver<BillListEntity>(){
            override fun onCompleted(msg: String?, t: BillListEntity?) {
                view?.getData(t!!)
            }

            // Errors are both toasted and sent to view.error, so the list screen can react beyond
            // the message. Because of error!!, the error text must be non-null.
            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.error(error!!)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    override fun createModel(): BillListContract.Model?{
        return BillListModel()
    }
}
