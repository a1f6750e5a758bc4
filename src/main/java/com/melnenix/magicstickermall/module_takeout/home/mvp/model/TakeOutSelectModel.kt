/*
 * Fetches two paged lists of TakeOutSelectEntity: one tied to a shop_id, and one selected by page
 * alone. Each method asks HttpManager.instance.createApi for a TakOutApiService, calls one
 * endpoint and returns its Observable with the RxHelper.io_main() transformer composed on. The
 * class holds no state.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSelectEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSelectContract

import io.reactivex.Observable

class TakeOutSelectModel : TakeOutSelectContract.Model {
    /**
     * Forwards shop_id and page unchanged, nulls included, to goneTakeOutShopRecommend2.
     */
    override fun goneShopRecommend(
        shop_id: String?,
        page: String?
    ): Observable<BaseResponseEntity<List<TakeOutSelectEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .goneTakeOutShopRecommend2(
                shop_id, page
            )
            .compose(RxHelper.io_main())
    }

    override fun loadData(page: String?): Observable<BaseResponseEntity<List<TakeOutSelectEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .getTakeOutSelectMore(page)
            .compose(RxHelper.io_main())
    }
}
