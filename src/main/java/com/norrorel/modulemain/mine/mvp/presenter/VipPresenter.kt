/*
 * Loads one page of VIP entries for a paged list through VipModel, with the page number passed as
 * a string. isRefresh is used only on failure, to tell the view whether the failed load was a
 * refresh or a later page.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.VipEntity
import com.norrorel.modulemain.mine.mvp.contract.VipContract
import com.norrorel.modulemain.mine.mvp.model.VipModel

class VipPresenter : VipContract.Presenter() {
    override fun createModel(): VipModel? = VipModel()

    override fun loadData(page: String, isRefresh: Boolean) {
        model!!.loadData(page)?.subscribe(object :
            RxHttpObserver<List<VipEntity>>() {
            override fun onCompleted(msg: String?, entity: List<VipEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // The error reaches the view twice, as a toast and as a Throwable built from the
                // same text. A null message still yields a Throwable, whose message is then null.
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
