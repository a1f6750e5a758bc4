/*
 * Backs a search: it loads hot entries and tags, and searches shops by keyword with sort, tag and
 * page filters. Each method builds the TakOutApiService proxy, calls one endpoint and composes
 * RxHelper.io_main(), and no state is shared between calls.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSearchContract

import io.reactivex.Observable

class TakeOutSearchModel : TakeOutSearchContract.Model {

    override fun loadHot(): Observable<BaseResponseEntity<List<TakeOutSearchEntity.HotBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getHotList().compose(RxHelper.io_main())

    }

    /**
     * Reads tags from getTakeOutShopNearbyTag2, a different endpoint from the
     * getTakeOutShopNearbyTag used by TakeOutHomeModel.
     */
    override fun loadTags(): Observable<BaseResponseEntity<List<TakeOutSearchEntity.TagsBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getTakeOutShopNearbyTag2().compose(RxHelper.io_main())

    }

    /**
     * All four arguments, including page, are nullable Strings forwarded unchanged.
     */
    override fun loadSearchShop(keyword: String?, sort_type: String?, label_key: String?, page: String?): Observable<BaseResponseEntity<List<TakeOutSearchEntity.SearchShopBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).loadSearchShop(keyword, sort_type, label_key, page)
                .compose(RxHelper.io_main())
    }
}
