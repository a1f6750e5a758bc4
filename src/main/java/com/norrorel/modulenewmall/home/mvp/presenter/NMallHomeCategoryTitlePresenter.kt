/*
 * Loads the second-level categories under one category and sets them on the view. loadData sends
 * category_id to the model's loadSeacondCategory and attaches the RxHttpObserver when loading
 * starts. On success it passes the list to setData; on failure it toasts the message and shows an
 * error.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeCategoryTitleContract
import com.norrorel.modulenewmall.home.mvp.model.NMallHomeCategoryTitleModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NMallHomeCategoryTitlePresenter :
    BaseRxMvpPresenter<NMallHomeCategoryTitleContract.Model, NMallHomeCategoryTitleContract.View>(),
    NMallHomeCategoryTitleContract.Presenter {
    override fun createModel(): NMallHomeCategoryTitleContract.Model {
        return NMallHomeCategoryTitleModel()
    }

    override fun loadData(category_id: String) {
        model!!.loadSeacondCategory(category_id)
            .subscribe(object : RxHttpObserver<MutableList<NMallHomeSecondEntity.Category>?>() {
                override fun onCompleted(
                    msg: String,
                    entity: MutableList<NMallHomeSecondEntity.Category>?
                ) {
                    // There is no paging here, so every result goes to setData; entity!! throws if
                    // the list is null, and ?. skips a null view.
                    view?.setData(entity!!)
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // The error flag is always true, and onDataFailure is not called.
                    view?.showError(Throwable(error), true)
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }
            })
    }
}
