/*
 * Builds the collection screen's two network requests by getting the TakOutApiService from
 * HttpManager and calling its delete or list endpoint. Neither method subscribes; the presenter
 * subscribes to the observable it gets back.
 */
package com.melnenix.magicstickermall.module_takeout.collect.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.collect.entity.TakeoutCollectEntity

import io.reactivex.Observable

class TakeoutCollectModel : TakeoutCollectContract.Model {
    override fun del(ids: String, collectType: String): Observable<BaseResponseEntity<Any>> {
        // The service is fetched again on every call, and both arguments go through unchanged, so
        // an empty ids string is not rejected here.
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .delCollect(ids, collectType)
                .compose(RxHelper.io_main())
    }

    override fun loadData(page: String, type: Int, moduleType: Int): Observable<BaseResponseEntity<List<TakeoutCollectEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .getCollectList(page, type, moduleType)
                .compose(RxHelper.io_main())
    }
}
