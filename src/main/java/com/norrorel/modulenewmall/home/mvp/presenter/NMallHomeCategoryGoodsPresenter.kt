/*
 * Fetches sorted, paged goods for one category of the mall home and hands them to the view.
 * loadData passes category_id, search_sort and page to the model's loadCategoryGoods and
 * subscribes an RxHttpObserver that attaches itself on start. Success goes to setData or addData
 * according to isRefresh; failure toasts the message, shows an error and calls onDataFailure.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeCategoryGoodsContract
import com.norrorel.modulenewmall.home.mvp.model.NMallHomeCategoryGoodsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NMallHomeCategoryGoodsPresenter :
    BaseRxMvpPresenter<NMallHomeCategoryGoodsContract.Model, NMallHomeCategoryGoodsContract.View>(),
    NMallHomeCategoryGoodsContract.Presenter {
    override fun createModel(): NMallHomeCategoryGoodsContract.Model {
        return NMallHomeCategoryGoodsModel()
    }

    override fun loadData(
        isRefresh: Boolean,
        category_id: String?,
        search_sort: String?,
        page: String?
    ) {
        // All three arguments may be null and are forwarded unchanged; the model method is
        // loadCategoryGoods, even though the presenter method is loadData.
        model!!.loadCategoryGoods(category_id, search_sort, page)
            .subscribe(object : RxHttpObserver<MutableList<NMallHomeSecondEntity.Goods>?>() {
                override fun onCompleted(
                    msg: String,
                    entity: MutableList<NMallHomeSecondEntity.Goods>?
                ) {
                    // For example, isRefresh true with a page of goods calls setData, while the
                    // same list with false calls addData; entity!! throws on a null list.
                    if (isRefresh) {
                        view?.setData(entity!!)
                    } else {
                        view?.addData(entity!!)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // showError receives isRefresh, so a failure during a refresh and a failure on
                    // a later page are reported with different flags.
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
