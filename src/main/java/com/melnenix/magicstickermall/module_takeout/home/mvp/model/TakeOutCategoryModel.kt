/*
 * Loads data for one shop_category_id: its second-category list, its recommended shops and a
 * sorted, paged shop list. Each method builds the TakOutApiService proxy through HttpManager,
 * calls one endpoint and composes RxHelper.io_main() onto the result. No state is kept between
 * calls, so the three requests can be issued in any order.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeoutSecondCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutCategoryContract

import io.reactivex.Observable

class TakeOutCategoryModel : TakeOutCategoryContract.Model {


    override fun loadSecondCategory(shop_category_id: String?): Observable<BaseResponseEntity<List<TakeoutSecondCategoryEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).loadTakeOutSecondCategory(shop_category_id)
                .compose(RxHelper.io_main())
    }

    /**获取推荐店铺**/
    override fun getRecommedShop(shop_category_id: String?): Observable<BaseResponseEntity<TakeOutCategoryEntity.RecommendBean>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getCategoryRecommendShop(shop_category_id)
                .compose(RxHelper.io_main())
    }


    /**获取分类店铺**/
    override fun getCategoryShop(shop_category_id: String?, sort_type: String?, page: String?): Observable<BaseResponseEntity<List<TakeOutCategoryEntity.CategoryShopBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getCategoryShop(shop_category_id, sort_type, page)
                .compose(RxHelper.io_main())
    }
}
