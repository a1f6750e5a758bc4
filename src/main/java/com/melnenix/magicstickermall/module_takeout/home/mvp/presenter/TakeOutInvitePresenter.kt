/*
 * Loads the invite list from the model in a single request and passes it to the view's setData.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutInviteContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutInviteModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutInvitePresenter : BaseRxMvpPresenter<TakeOutInviteContract.Model, TakeOutInviteContract.View>(), TakeOutInviteContract.Presenter {

    /**
     * isRefresh does not change the request; it is only passed to showError on failure. Unlike the
     * home presenter, errors here do not call onDataFailure.
     */
    override fun loadData(isRefresh: Boolean) {
        model?.loadData()!!.subscribe(object : RxHttpObserver<List<TakeOutInviteEntity>>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            // The list goes to the view as it was received, with no paging or merging.
            override fun onCompleted(msg: String, data: List<TakeOutInviteEntity>) {
                view?.setData(data)
            }

            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun createModel(): TakeOutInviteContract.Model {
        return TakeOutInviteModel();
    }
}
