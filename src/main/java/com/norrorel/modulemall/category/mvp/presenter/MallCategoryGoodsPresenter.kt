/*
 * Drives a screen that lists goods within one category. createModel supplies
 * MallCategoryGoodsModel, and loadData subscribes to its paged goods Observable, sending the list
 * to setData on refresh or to addData otherwise. Failures show a toast, an error state and
 * onDataFailure on the attached view.
 */
package com.norrorel.modulemall.category.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.category.entity.MallCategoryGoodsEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryGoodsContract
import com.norrorel.modulemall.category.mvp.model.MallCategoryGoodsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 *@desc: 商品中心具体分类下的商品
 */
class MallCategoryGoodsPresenter : BaseRxMvpPresenter<MallCategoryGoodsContract.Model, MallCategoryGoodsContract.View>(),
    MallCategoryGoodsContract.Presenter {
    override fun createModel(): MallCategoryGoodsContract.Model {
        return MallCategoryGoodsModel()
    }


    override fun loadData(
        isRefresh: Boolean,
        category_id: String?,
        search_sort: String?,
        page: String?,
    ) {
        getModel()?.loadData(category_id, search_sort, page)!!
            .subscribe(object : RxHttpObserver<List<MallCategoryGoodsEntity>>() {
                override fun onCompleted(
                    msg: String?,
                    entity: List<MallCategoryGoodsEntity>?,
                ) {
                    if (isRefresh) {
                        view?.setData(entity!!)
                    } else {
                        view?.addData(entity!!)
                    }
                }

                override fun onError(
                    error: String?,
                    code: String?,
                ) {
                    view?.showToast(error!!)
                    // showError gets the isRefresh flag here, so the view learns whether the
                    // failed call was a refresh or a further page.
                    view?.showError(Throwable(error), isRefresh)
                    view?.onDataFailure()
                }

                override fun onLoadingFinish() {

                }

                override fun onLoadingStart() {
                    // attachObserver(this) hands this observer to BaseRxMvpPresenter once
                    // RxHttpObserver signals that the request has started.
                    attachObserver(this)
                }
            })
    }
}
