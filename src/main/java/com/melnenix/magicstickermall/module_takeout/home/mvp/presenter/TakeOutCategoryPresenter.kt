/*
 * Drives a takeout category screen with three separate requests: second-level categories for a
 * shop category, recommended shops, and a paged shop list sorted by sort_type. Recommended shops
 * are wrapped in a fresh entity on each loadData and passed to setData. The shop list goes to
 * setShopData on refresh or addShopData otherwise. None of the calls waits on another, so results
 * reach the view in whatever order the responses arrive.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeoutSecondCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutCategoryContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutCategoryModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * 外卖分类
 */

class TakeOutCategoryPresenter : BaseRxMvpPresenter<TakeOutCategoryContract.Model, TakeOutCategoryContract.View>(), TakeOutCategoryContract.Presenter{

    /**
     * Null until the first loadData and replaced on every call after that.
     */
    private var mTakeOutCategoryEntity: TakeOutCategoryEntity? = null
    override fun createModel(): TakeOutCategoryContract.Model {
        return TakeOutCategoryModel()
    }

    override fun loadSecondCategory(shop_category_id: String?) {
        this.model.loadSecondCategory(shop_category_id)
                .subscribe(object : RxHttpObserver<List<TakeoutSecondCategoryEntity>>() {
                    // The list may be null and is passed to the view as it is.
                    override fun onCompleted(msg: String?, entity: List<TakeoutSecondCategoryEntity>?) {
                        view?.setSecondCategory(entity)
                    }

                    override fun onError(error: String?, code: String?) {
                        // A failure here only shows a toast, unlike the two other requests, which
                        // also call showError.
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * Only shop_category_id reaches the recommended-shop request; the shop list itself comes from
     * loadCategoryShop.
     */
    override fun loadData(isRefresh: Boolean, shop_category_id: String?, sort_type: String?, page: String?) {
        // The field is read again when the response arrives, so if two loadData calls are in
        // flight, both responses write into the newest entity.
        mTakeOutCategoryEntity = TakeOutCategoryEntity()
        this.model.getRecommedShop(shop_category_id)
                .subscribe(object : RxHttpObserver<TakeOutCategoryEntity.RecommendBean>() {
                    override fun onCompleted(msg: String?, entity: TakeOutCategoryEntity.RecommendBean?) {
                        // The !! holds because the field was set just before subscribing and is
                        // never set back to null.
                        mTakeOutCategoryEntity!!.setRecommend(entity)
                        view?.setData(mTakeOutCategoryEntity)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.showError(Throwable(error),isRefresh)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }



    /**
     * isRefresh alone decides between replacing and appending, whatever page is. For example, page
     * "3" with isRefresh true still replaces the list, so the caller must keep the two consistent.
     */
    override fun loadCategoryShop(isRefresh: Boolean, shop_category_id: String?, sort_type: String?, page: String?) {
        this.model.getCategoryShop(shop_category_id, sort_type, page)
                .subscribe(object : RxHttpObserver<List<TakeOutCategoryEntity.CategoryShopBean>>() {
                    override fun onCompleted(msg: String?, entity: List<TakeOutCategoryEntity.CategoryShopBean>?) {
                        if(isRefresh){
                            view?.setShopData(entity)
                        }else{
                            view?.addShopData(entity)
                        }
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.showError(Throwable(error),isRefresh)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }





}
