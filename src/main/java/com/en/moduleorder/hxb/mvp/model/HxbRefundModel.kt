/*
 * Implements the refund Model: each call creates ApiService through
 * HttpManager.instance.createApi, issues one request keyed by refund_id or by the given map, and
 * applies RxHelper.io_main() before handing the Observable to the presenter.
 */
package com.en.moduleorder.hxb.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.hxb.entity.HxbRefundDetailsEntity
import com.en.moduleorder.hxb.mvp.contract.HxbRefundContract

import io.reactivex.Observable

import java.util.HashMap

class HxbRefundModel : HxbRefundContract.Model {
    override fun getData(refund_id: Int): Observable<BaseResponseEntity<HxbRefundDetailsEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .hxbRefudDetails(refund_id)
            .compose(RxHelper.io_main())
    }

    /**
     * The HashMap is handed to hxbRefundjihui as is; this model adds no keys and does no
     * validation.
     */
    override fun jihuiGoods(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .hxbRefundjihui(map)
            .compose(RxHelper.io_main())
    }

    override fun cancel(refund_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .hxbRefundCancel(refund_id)
            .compose(RxHelper.io_main())
    }

}
