/*
 * Fetches the group zone's tab list and the goods of a chosen category page by page, delivering
 * each to the view. Each method subscribes an RxHttpObserver to a model request, attaches the
 * observer when loading starts, and sends success to a view setter; failures toast the message and
 * show an error. Tabs and goods share no state, so they can load in either order, but both need
 * the model from createModel.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGroupZoneContract
import com.norrorel.modulenewmall.home.mvp.model.NGroupZoneModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NGroupZonePresenter :
    BaseRxMvpPresenter<NGroupZoneContract.Model, NGroupZoneContract.View>(),
    NGroupZoneContract.Presenter {
    override fun createModel(): NGroupZoneContract.Model {
        return NGroupZoneModel()
    }

    override fun loadTabData() {
        model!!.loadTabData().subscribe(object : RxHttpObserver<MutableList<NMallHomeEntity>?>() {
            override fun onCompleted(msg: String, entity: MutableList<NMallHomeEntity>?) {
                // Expects a non-null list, because entity!! throws on null; the ?. skips the call
                // once the view is null.
                view?.setTabData(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                // Tab failures always pass true to showError.
                view?.showError(Throwable(error), true)
            }

            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }
        })
    }

    /**
     * category_id and page are nullable and are passed to the model without any check here.
     */
    override fun loadCategoryGoods(isRefresh: Boolean, category_id: String?, page: String?) {
        model!!.loadCategoryGoods(category_id, page)
            .subscribe(object : RxHttpObserver<MutableList<NGroupZoneEntity>?>() {
                override fun onCompleted(msg: String, entity: MutableList<NGroupZoneEntity>?) {
                    // isRefresh true hands the list to setData; false hands it to addData.
                    if (isRefresh) {
                        view?.setData(entity!!)
                    } else {
                        view?.addData(entity!!)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                    // Paged failures also call onDataFailure after showError, which receives
                    // isRefresh.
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
