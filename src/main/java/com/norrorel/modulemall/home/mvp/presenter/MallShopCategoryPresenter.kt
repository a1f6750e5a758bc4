/*
 * Feeds a shop's category screen in two separate requests. loadCategory fetches the category
 * titles for a shop, and loadCategoryGoods fetches a page of goods for one category. The class
 * keeps no state between the two, so the caller decides when each runs and which category_id to
 * pass. Both attach their observer when loading starts, and neither shows a loading dialog.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallShopCategoryEntity
import com.norrorel.modulemall.home.entity.MallShopCategoryGoodsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopCategoryContract
import com.norrorel.modulemall.home.mvp.model.MallShopCategoryModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallShopCategoryPresenter : BaseRxMvpPresenter<MallShopCategoryContract.Model, MallShopCategoryContract.View>()
    , MallShopCategoryContract.Presenter{

    override fun loadCategory(shop_id: String?) {
        model.loadCategory(shop_id)
            .subscribe(object : RxHttpObserver<List<MallShopCategoryEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallShopCategoryEntity>) {
                    // The whole category list goes to setCategoryTitle. Titles have no paging or
                    // refresh flag.
                    view?.setCategoryTitle(entity)
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // showError always gets true here, because this load is not paged. Its
                    // failures are reported the same way a refresh failure is in
                    // loadCategoryGoods.
                    view?.showError(Throwable(error),true)
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                }
                override fun onLoadingFinish() {
                }
            })
    }

    override fun loadCategoryGoods(
        isRefresh: Boolean,
        shop_id: String?,
        category_id: String?,
        search_sort: String?,
        page: String?
    ) {
        // All four arguments may be null and are passed to the model unchanged. The model decides
        // how a missing category_id or page is sent.
        model.loadCategoryGoods(shop_id,category_id,search_sort,page)
            .subscribe(object : RxHttpObserver<List<MallShopCategoryGoodsEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallShopCategoryGoodsEntity>) {
                    if (isRefresh){
                        view?.setData(entity)
                    }else{
                        view?.addData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error),isRefresh)
                    // Unlike loadCategory, a goods failure also calls onDataFailure after
                    // showError.
                    view?.onDataFailure()
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                }
                override fun onLoadingFinish() {
                }
            })
    }

    override fun createModel(): MallShopCategoryContract.Model = MallShopCategoryModel()
}
