/*
 * Serves the home requests: banner and category data, recommendations, nearby-shop tags, and
 * sorted, tag-filtered, paged shop lists. Each method builds the TakOutApiService proxy via
 * HttpManager, calls one endpoint and composes RxHelper.io_main(). Nothing is cached, so every
 * call builds a new request chain.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutHomeContract

import io.reactivex.Observable

class TakeOutHomeModel : TakeOutHomeContract.Model {

    override fun getTakeOutShopNearbyTag(): Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyTagBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getTakeOutShopNearbyTag().compose(RxHelper.io_main())
    }

    /**
     * Passes a shop_id to goneTakeOutShopRecommend and gets back a list of OptimizeBean entries; a
     * null id is forwarded unchanged.
     */
    override fun goneShopRecommend(shop_id: String?): Observable<BaseResponseEntity<List<TakeOutHomeEntity.OptimizeBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).goneTakeOutShopRecommend(shop_id).compose(RxHelper.io_main())
    }

    override fun getTakeOutHomeBannerCategory(): Observable<BaseResponseEntity<TakeOutHomeEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getTakeOutHomeBannerCategory().compose(RxHelper.io_main())
    }

    override fun getTakeOutHomeRecommend(): Observable<BaseResponseEntity<TakeOutHomeEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getTakeOutHomeRecommend().compose(RxHelper.io_main())
    }

    /**
     * The return type is nullable, yet this body always returns the composed Observable;
     * sort_type, label_key and page go through as Strings.
     */
    override fun getTakeOutHomeNearbyShop(sort_type: String?, label_key: String?, page: String?)
            : Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyBean>>>? {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getTakeOutHomeNearbyShop(sort_type, label_key, page)
                .compose(RxHelper.io_main())
    }

    /**滑动到商圈广告**/
    override fun getTakeOutHomeAdvertShop(sort_type: String?, label_key: String?, page: String?): Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyBean>>>? {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getTakeOutHomeAdverthop(sort_type, label_key, page)
                .compose(RxHelper.io_main())
    }
}
