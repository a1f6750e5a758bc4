/*
 * Loads pages of Hxb payment goods through HxbPaymentModel and hands the result to the view.
 * Failures only show a toast, with no separate failure callback.
 */
package com.norrorel.modulemain.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.home.mvp.contract.HxbPaymentContract
import com.norrorel.modulemain.home.mvp.model.HxbPaymentModel
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity

class HxbPaymentPresenter : HxbPaymentContract.Presenter() {
    override fun createModel(): HxbPaymentContract.Model = HxbPaymentModel()

    override fun getGoodsData(page: Int, shop_id: Int) {
        model.getGoodsData(page, shop_id)
            .subscribe(object : RxHttpObserver<HxbGoodsEntity>() {
                override fun onCompleted(msg: String?, entity: HxbGoodsEntity?) {
                    // entity!! throws if a successful response has no body.
                    view?.getGoodsSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    // attachObserver(this) runs as loading starts, before any result arrives. No
                    // dialog is shown, so onLoadingFinish is empty.
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }
}
