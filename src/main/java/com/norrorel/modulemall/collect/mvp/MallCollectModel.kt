/*
 * Implements the collect Model by building MallApiService through HttpManager on each call and
 * composing every request with RxHelper.io_main(), so the presenter only has to subscribe.
 */
package com.norrorel.modulemall.collect.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.collect.entity.MallCollectEntity
import io.reactivex.Observable

class MallCollectModel : MallCollectContract.Model {
    override fun loadData(
        page: String,
        type: Int
    ): Observable<BaseResponseEntity<List<MallCollectEntity>>> {
        // The page is passed through as given, while the numeric type is converted to a string for
        // the request.
        return HttpManager.instance.createApi(MallApiService::class.java).getCollectList(
            page,
            type.toString()
        ).compose(RxHelper.io_main())
    }

    override fun del(
        ids: String,
        collectType: String
    ): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java).delCollect(ids, collectType)
            .compose(RxHelper.io_main())
    }
}
