/*
 * Serves the second-level mall page with both of its requests: the subcategory list for a category
 * and a sorted, paged goods list. Each is built on MarketApiService and returned after
 * RxHelper.io_main().
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeSecondContract
import io.reactivex.Observable

class NMallHomeSecondModel : NMallHomeSecondContract.Model {
    /**
     * Identical to NCategotyGoodsModel.loadData and NMallHomeCategoryGoodsModel.loadCategoryGoods.
     */
    override fun loadGoodsData(category_id: String?, search_sort: String?, page: String?): Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Goods>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getCategoryGoods(category_id, search_sort, page).compose(RxHelper.io_main())
    }

    /**
     * Shares no state with loadGoodsData, so the two requests may be made in either order.
     */
    override fun loadSecondCategoryData(category_id: String?): Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Category>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getSecondCategory(category_id).compose(RxHelper.io_main())
    }

}
