/*
 * Drives the mall home's second screen: a paged, sortable goods list and the row of second-level
 * categories for a category. Both methods subscribe an RxHttpObserver to a model request, attach
 * it when loading starts, and send success to the view. Goods use isRefresh to choose setData or
 * addData and also call onDataFailure on failure. Categories go to setSecondCategoryData and
 * report errors with a fixed true. The two loads share no state and may run in either order, but
 * each needs the model from createModel.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeSecondContract
import com.norrorel.modulenewmall.home.mvp.model.NMallHomeSecondModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NMallHomeSecondPresenter :
    BaseRxMvpPresenter<NMallHomeSecondContract.Model, NMallHomeSecondContract.View>(),
    NMallHomeSecondContract.Presenter {
    override fun createModel(): NMallHomeSecondContract.Model {
        return NMallHomeSecondModel()
    }

    override fun loadGoodsData(
        isRefresh: Boolean,
        category_id: String?,
        search_sort: String?,
        page: String?
    ) {
        // category_id, search_sort and page may each be null and are forwarded unchanged.
        model!!.loadGoodsData(category_id, search_sort, page)
            .subscribe(object : RxHttpObserver<MutableList<NMallHomeSecondEntity.Goods>?>() {
                override fun onCompleted(
                    msg: String,
                    entity: MutableList<NMallHomeSecondEntity.Goods>?
                ) {
                    // isRefresh true routes the list to setData and false routes it to addData;
                    // entity!! throws on null.
                    if (isRefresh) {
                        view?.setData(entity!!)
                    } else {
                        view?.addData(entity!!)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                    // onDataFailure follows showError on every goods failure.
                    view?.onDataFailure()
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }
            })
    }

    /**
     * Unlike the arguments of loadGoodsData, category_id here is non-null.
     */
    override fun loadSecondCategoryData(category_id: String) {
        model!!.loadSecondCategoryData(category_id)
            .subscribe(object : RxHttpObserver<MutableList<NMallHomeSecondEntity.Category>?>() {
                override fun onCompleted(
                    msg: String,
                    entity: MutableList<NMallHomeSecondEntity.Category>?
                ) {
                    // The categories go to their own setter, kept apart from the goods list's
                    // setData and addData calls.
                    view?.setSecondCategoryData(entity!!)
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // Errors always pass true to showError.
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
