/*
 * Wraps three refund-detail endpoints, each keyed by an id string and returned as an Observable
 * composed with RxHelper.io_main(), for the presenter to subscribe to.
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.entity.RefundDetailEntity
import com.en.moduleorder.takeout.mvp.contract.ReFundDetailsContract
import io.reactivex.Observable

class RefundDetailsModel : ReFundDetailsContract.Model {
    override fun orderRefundPlat(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderRefundPlat(id).compose(RxHelper.io_main())
    }

    /**
     * This calls cancelRefund, not the order-level cancelOrder used by OrderDetailsModel, so only
     * the refund request is targeted.
     */
    override fun cancel(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).cancelRefund(id).compose(RxHelper.io_main())
    }

    override fun getData(id: String): Observable<BaseResponseEntity<RefundDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).lookRefundDerails(id).compose(RxHelper.io_main())
    }
}
