/*
 * Loads the hot list one page at a time and passes each NHotListEntity to the view, choosing
 * setData or addData by the isRefresh flag. Errors toast the message, show an error flagged with
 * isRefresh, and then call onDataFailure. As in the other presenters, the observer attaches itself
 * when loading starts.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NHotListEntity
import com.norrorel.modulenewmall.home.mvp.contract.NHotListContract
import com.norrorel.modulenewmall.home.mvp.model.NHotListModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NHotListPresenter :
    BaseRxMvpPresenter<NHotListContract.Model, NHotListContract.View>(),
    NHotListContract.Presenter {
    override fun createModel(): NHotListContract.Model {
        return NHotListModel()
    }

    override fun loadData(isRefresh: Boolean, page: String) {
        // The page string is the only request argument; isRefresh stays in this presenter and is
        // captured by the observer.
        model!!.loadData(page).subscribe(object : RxHttpObserver<NHotListEntity?>() {
            override fun onCompleted(msg: String, entity: NHotListEntity?) {
                // The result is a single entity rather than a list, and entity!! throws if it is
                // null.
                if (isRefresh) {
                    view?.setData(entity!!)
                } else {
                    view?.addData(entity!!)
                }
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
                view?.onDataFailure()
            }

            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }
        })
    }
}
