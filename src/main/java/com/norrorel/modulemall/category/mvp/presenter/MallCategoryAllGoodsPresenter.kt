/*
 * Drives the all-goods category screen. It creates a MallCategoryAllGoodsModel, subscribes to its
 * tab and goods Observables with RxHttpObserver callbacks, and forwards results or errors to the
 * attached view. Tab data goes straight to setTabData, while goods either replace or extend the
 * view's list depending on isRefresh. Every view call goes through view?, so with no view attached
 * the result is dropped.
 */
package com.norrorel.modulemall.category.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryAllGoodsContract
import com.norrorel.modulemall.category.mvp.model.MallCategoryAllGoodsModel
import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 *@desc: 所有商品
 */
class MallCategoryAllGoodsPresenter: BaseRxMvpPresenter<MallCategoryAllGoodsContract.Model, MallCategoryAllGoodsContract.View>(),
    MallCategoryAllGoodsContract.Presenter {
    override fun createModel(): MallCategoryAllGoodsContract.Model {
        return MallCategoryAllGoodsModel()
    }

    override fun loadTabData(category_id: String?) {
        getModel()?.loadTabData(category_id)!!.subscribe(object :RxHttpObserver<List<MallSecondCategoryEntity>>(){
            override fun onCompleted(
                msg: String?,
                entity: List<MallSecondCategoryEntity>?,
            ) {
                view?.setTabData(entity!!)
            }

            override fun onError(
                error: String?,
                code: String?,
            ) {
                view?.showToast(error!!)
                // The tab request has no isRefresh flag, and showError is passed true.
                view?.showError(Throwable(error),true)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {
                attachObserver(this)
            }
        })
    }

    override fun loadData(
        isRefresh: Boolean,
        category_id: String?,
        search_sort: String?,
        page: String?,
    ) {
        getModel()?.loadData(category_id, search_sort, page)!!
            .subscribe(object : RxHttpObserver<List<MallCategoryAllGoodsEntity>>() {
                override fun onCompleted(
                    msg: String?,
                    entity: List<MallCategoryAllGoodsEntity>?,
                ) {
                    // For example, a call with isRefresh=true replaces the shown goods through
                    // setData, while a call with isRefresh=false and page "2" adds its goods after
                    // those already shown through addData.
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
                    // Unlike MallCategoryGoodsPresenter, showError receives true whatever
                    // isRefresh is, and onDataFailure is called after it.
                    view?.showError(Throwable(error), true)
                    view?.onDataFailure()
                }

                override fun onLoadingFinish() {

                }

                override fun onLoadingStart() {
                    // Registers this observer with the base presenter through attachObserver when
                    // loading starts.
                    attachObserver(this)
                }
            })
    }
}
