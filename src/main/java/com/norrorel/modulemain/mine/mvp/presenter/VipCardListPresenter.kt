/*
 * Fetches one page of store VIP entries through VipCardListModel and hands them to the view. A
 * failed request only shows the error text as a toast, so the view gets no other signal that the
 * page failed to load.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.StoreVipEntity
import com.norrorel.modulemain.mine.mvp.contract.VipCardListContract
import com.norrorel.modulemain.mine.mvp.model.VipCardListModel

class VipCardListPresenter : VipCardListContract.Presenter() {
    override fun createModel(): VipCardListContract.Model? = VipCardListModel()

    override fun getStoreVipList(page: Int, size: Int) {
        model!!.getStoreVipList(page, size)?.subscribe(object :
            RxHttpObserver<List<StoreVipEntity>?>() {
            override fun onCompleted(msg: String?, entity: List<StoreVipEntity>?) {
                // The list may be null and is passed on unchanged, so getStoreVipList on the view
                // must accept a null page.
                view?.getStoreVipList(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }

}
