/*
 * Loads one page of special-sale data through the model and hands it to the view. The subscribed
 * RxHttpObserver replaces the view's data when isRefresh is true and appends it otherwise. On
 * failure it shows a toast, reports the error with the same isRefresh flag, and calls
 * onDataFailure.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NSpecialSaleEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSpecialSaleContract
import com.norrorel.modulenewmall.home.mvp.model.NSpecialSaleModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * 功能：特卖
 */
class NSpecialSalePresenter : BaseRxMvpPresenter<NSpecialSaleContract.Model, NSpecialSaleContract.View>(), NSpecialSaleContract.Presenter {
    override fun loadData(isRefresh: Boolean, page: String) {
        getModel().loadData(page)
            .subscribe(object : RxHttpObserver<NSpecialSaleEntity>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                // The page arrives as a single NSpecialSaleEntity, not a list. That object,
                // possibly null, is what setData or addData receives.
                override fun onCompleted(msg: String?, entity: NSpecialSaleEntity?) {
                    if (isRefresh){
                        getView()?.setData(entity)
                    }else{
                        getView()?.addData(entity)
                    }
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    getView()?.showError(Throwable(error),isRefresh)
                    getView()?.onDataFailure()
                }
            })
    }

    override fun createModel(): NSpecialSaleContract.Model {
        // Each call returns a new NSpecialSaleModel for this contract.
        return NSpecialSaleModel()
    }
}
