/*
 * Fetches a config entity and pages of coupon lists through CardTicketModel and sends the results
 * to the view. Each request subscribes an RxHttpObserver whose onLoadingStart passes it to
 * attachObserver. A successful result goes to a view callback, and a failure goes to a toast.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.norrorel.modulemain.mine.entity.CouponListEntity
import com.norrorel.modulemain.mine.mvp.contract.CardTicketContract
import com.norrorel.modulemain.mine.mvp.model.CardTicketModel

class CardTicketPresenter : CardTicketContract.Presenter() {
    override fun getNumber() {
        model.getNumber().subscribe(object : RxHttpObserver<ConfigEntity?>() {
            override fun onLoadingStart() {
                // The observer is passed to attachObserver as soon as loading begins, before any
                // result callback runs.
                attachObserver(this)
            }

            override fun onCompleted(msg: String, entity: ConfigEntity?) {
                // The entity is asserted non-null, so a response with a null body throws here and
                // never reaches getNumberSuccess.
                view?.getNumberSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    override fun loadData(page: String, type: String, isRefresh: Boolean) {
        model.loadData(page, type).subscribe(object : RxHttpObserver<List<CouponListEntity>>() {
            override fun onCompleted(msg: String, entity: List<CouponListEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                // isRefresh is used only on failure, so the view can show the error differently
                // for a refresh than for a later page.
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }

    override fun createModel(): CardTicketModel {
        return CardTicketModel()
    }
}
