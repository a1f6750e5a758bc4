/*
 * Requests one page of records for a shop and type through OutRecordModel and hands the result,
 * possibly null, to the view's getVipRecordList. No loading dialog is shown, so the request runs
 * without blocking the screen, and errors are only toasted.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.OutRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.OutRecordContract
import com.norrorel.modulemain.mine.mvp.model.OutRecordModel

class OutRecordPresenter : OutRecordContract.Presenter(){
    override fun createModel(): OutRecordContract.Model {
        return OutRecordModel()
    }


    override fun getVipRecordList(page: Int, size: Int, shop_id: Int, type: Int) {

        model.getVipRecordList(page,size,shop_id,type).subscribe(object : RxHttpObserver<OutRecordEntity>() {
            override fun onCompleted(msg: String, entity: OutRecordEntity?) {
                view?.getVipRecordList(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            // This only attaches the observer; unlike the other presenters here, it shows no
            // dialog and dismisses none.
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }
}
