/*
 * Fetches data for the all-goods category screen over HTTP. One call gets the second-level tabs
 * for a category, and the other gets a page of goods for a category, sort and page. Each creates a
 * MallApiService from HttpManager and returns the Observable composed with RxHelper.io_main(),
 * leaving the subscription to the presenter.
 */
package com.norrorel.modulemall.category.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryAllGoodsContract
import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity
import io.reactivex.Observable

class MallCategoryAllGoodsModel : MallCategoryAllGoodsContract.Model {

    override fun loadTabData(category_id: String):  Observable<BaseResponseEntity<List<MallSecondCategoryEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getSecondCategory(category_id)
            .compose(RxHelper.io_main())
    }

    /**
     * All three arguments are strings, page included, and they reach getHomeCategoryGoods
     * unchanged and in the same order.
     */
    override fun loadData(
        category_id: String,
        search_sort: String,
        page: String,
    ): Observable<BaseResponseEntity<List<MallCategoryAllGoodsEntity>>> {
      return HttpManager.instance.createApi(MallApiService::class.java).getHomeCategoryGoods(category_id,search_sort,page).compose(RxHelper.io_main())
    }
}
