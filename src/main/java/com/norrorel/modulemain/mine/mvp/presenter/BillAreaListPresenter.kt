/*
 * Presenter for the monthly area bill: getDataArea asks BillListAreaModel for one page of a month
 * and passes the HxbBillAreaEntity or the error text to the view, without a loading dialog.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbBillAreaEntity
import com.norrorel.modulemain.mine.mvp.contract.BillListAreaContract
import com.norrorel.modulemain.mine.mvp.model.BillListAreaModel

class BillAreaListPresenter : BillListAreaContract.Presenter() {

    override fun createModel(): BillListAreaContract.Model {
        return BillListAreaModel()
    }

    override fun getDataArea(month: String,page:Int) {
        model.getDataArea(month,page).subscribe(object : RxHttpObserver<HxbBillAreaEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String?, entity: HxbBillAreaEntity?) {
                // The !! means a success carrying a null entity throws a NullPointerException
                // instead of reaching the view.
                view?.getDataArea(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                // After the toast, error!! is asserted in the same way: a null message throws
                // rather than being passed to the view.
                view?.showToast(error)
                view?.error(error!!)
            }
        })
    }
}
