/*
 * Loads the mall home's title list and hands it to the view's setData. The model request is
 * subscribed with an RxHttpObserver, which attaches itself when loading starts.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeContract
import com.norrorel.modulenewmall.home.mvp.model.NMallHomeModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NMallHomePresenter :
    BaseRxMvpPresenter<NMallHomeContract.Model, NMallHomeContract.View>(),
    NMallHomeContract.Presenter {
    override fun createModel(): NMallHomeContract.Model {
        return NMallHomeModel()
    }

    override fun loadTitleData() {
        model!!.loadTitleData()
            .subscribe(object : RxHttpObserver<MutableList<NMallHomeEntity>?>() {
                override fun onCompleted(msg: String, entity: MutableList<NMallHomeEntity>?) {
                    // entity!! throws on a null list, and ?. drops the result if the view is gone.
                    view?.setData(entity!!)
                }

                override fun onError(error: String, code: String) {
                    // Failures only toast the message; showError is not called, so the view gets
                    // the toast alone.
                    view?.showToast(error)
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }
            })
    }
}
