/*
 * Drives a mall search screen with four lookups: hot terms, goods results, shop results and goods
 * within one shop, each fetched by the model and delivered to the view. Each load method
 * subscribes an RxHttpObserver and passes it to attachObserver when loading starts. The three
 * paged searches share one shape. isRefresh chooses the set or add view method, only a refresh
 * shows the loading dialog, and onLoadingFinish dismisses it without checking isRefresh. loadHot
 * touches no dialog and only toasts its errors.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.norrorel.modulemall.home.entity.MallSearchHotEntity
import com.norrorel.modulemall.home.entity.MallShopSearchEntity
import com.norrorel.modulemall.home.mvp.contact.MallSearchContract
import com.norrorel.modulemall.home.mvp.model.MallSearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallSearchPresenter : BaseRxMvpPresenter<MallSearchContract.Model, MallSearchContract.View>() , MallSearchContract.Presenter{

    override fun loadHot() {
        // Hot terms take no arguments and have no paging. The whole list goes to setHotData, and a
        // failure leaves the view's data as it was.
        model.loadHot()
            .subscribe(object : RxHttpObserver<List<MallSearchHotEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallSearchHotEntity>) {
                    view?.setHotData(entity)
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                }
                override fun onLoadingFinish() {
                }
            })
    }

    override fun loadSearchGoods(
        isRefresh: Boolean,
        search_keyword: String,
        search_sort: String,
        search_shop: String,
        page: String
    ) {
        // Keyword, sort, shop filter and page go to the model unchanged and in this order.
        model.loadSearchGoods(search_keyword,search_sort,search_shop,page)
            .subscribe(object : RxHttpObserver<List<MallSearchEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallSearchEntity>) {
                    if (isRefresh){
                        view?.setGoodsData(entity)
                    }else{
                        view?.addGoodsData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // Goods search reports failure with a toast and onDataFailure only. Unlike the
                    // paged loads in the other presenters, it does not call showError.
                    view?.onDataFailure()
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                    // With isRefresh false, no dialog is shown, so loading further pages does not
                    // block the screen.
                    if (isRefresh){
                        view?.showLoadingDialog()
                    }
                }
                override fun onLoadingFinish() {
                    // This runs for appends too, so on that path the view receives a dismiss with
                    // no matching show.
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun loadSearchShop(
        isRefresh: Boolean,
        search_keyword: String,
        search_sort: String,
        search_shop: String,
        page: String
    ) {
        // Shop search takes the same arguments and returns the same MallSearchEntity type as goods
        // search. Its results go to setShopData or addShopData instead.
        model.loadSearchShop(search_keyword,search_sort,search_shop,page)
            .subscribe(object : RxHttpObserver<List<MallSearchEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallSearchEntity>) {
                    if (isRefresh){
                        view?.setShopData(entity)
                    }else{
                        view?.addShopData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.onDataFailure()
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                    if (isRefresh){
                        view?.showLoadingDialog()
                    }
                }
                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun loadSearchShopGoods(
        isRefresh: Boolean,
        search_keyword: String,
        search_sort: String,
        shop_id: Int?,
        page: String
    ) {
        // shop_id is a nullable Int passed through as is. Results are MallShopSearchEntity lists
        // routed to the shop-goods view methods.
        model.loadSearchShopGoods(search_keyword,search_sort,shop_id,page)
            .subscribe(object : RxHttpObserver<List<MallShopSearchEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallShopSearchEntity>) {
                    if (isRefresh){
                        view?.setShopGoodsData(entity)
                    }else{
                        view?.addShopGoodsData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.onDataFailure()
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                    if (isRefresh){
                        view?.showLoadingDialog()
                    }
                }
                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun createModel(): MallSearchContract.Model  = MallSearchModel()

}
