/*
 * Loads the details of one shop order by id through BillDetailsModel and passes the entity to
 * view.getData. A loading dialog is shown while the request runs, and any error message is
 * toasted.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbShopOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.BillDetailsContract
import com.norrorel.modulemain.mine.mvp.model.BillDetailsModel

class BillDetailsPresenter :BillDetailsContract.Presenter(){
    override fun getData(order_id: Int) {
        model.getData(order_id).subscribe(object :RxHttpObserver<HxbShopOrderDetailsEntity>(){
            override fun onCompleted(msg: String?, t: HxbShopOrderDetailsEntity?) {
                view?.getData(t!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            // The dialog opened in onLoadingStart is closed only here, not in onCompleted or
            // onError.
            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun createModel(): BillDetailsContract.Model?{
        return BillDetailsModel()
    }

}
