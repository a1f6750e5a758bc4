/*
 * Connects the take-out selection screen to its model: goneShopRecommend and loadData each
 * subscribe to one model request and pass the result to the view. loadData replaces or appends the
 * list depending on isRefresh, while goneShopRecommend wraps its request in a loading dialog.
 * Every view call is null-safe, so callbacks arriving with no view attached do nothing.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSelectEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSelectContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutSelectModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * Presenter：外卖页面
 */
class TakeOutSelectPresenter : BaseRxMvpPresenter<TakeOutSelectContract.Model, TakeOutSelectContract.View>(),
    TakeOutSelectContract.Presenter {


    override fun goneShopRecommend(shop_id: String, page: String) {
        // The loading dialog is shown from start to finish; on success the server message is
        // toasted before the list, which may be null, reaches onGoneShopRecommendSuccess.
        model?.goneShopRecommend(shop_id, page)!!.subscribe(object : RxHttpObserver<List<TakeOutSelectEntity>>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: List<TakeOutSelectEntity>?) {
                view?.showToast(msg)
                view?.onGoneShopRecommendSuccess(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

        })
    }

    override fun createModel(): TakeOutSelectContract.Model {
        return TakeOutSelectModel()
    }

    override fun loadData(isRefresh: Boolean, page: String) {
        model?.loadData(page)!!.subscribe(object : RxHttpObserver<List<TakeOutSelectEntity>>() {

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String, entity: List<TakeOutSelectEntity>?) {
                // A refresh replaces the shown list and any other load appends to it, so isRefresh
                // must be true for the first page.
                if (isRefresh) {
                    view?.setData(entity)
                } else {
                    view?.addData(entity)
                }
            }

            override fun onError(error: String, code: String) {
                // showError receives the message wrapped in a Throwable together with isRefresh,
                // then onDataFailure receives the plain message.
                view?.showError(Throwable(error), isRefresh)
                view?.onDataFailure(error)
            }

        })
    }

}
