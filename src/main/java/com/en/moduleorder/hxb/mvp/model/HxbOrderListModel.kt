/*
 * Implements the order list Model by turning each contract call into one request on ApiService,
 * which is obtained from HttpManager.instance.createApi on every call, and by applying
 * RxHelper.io_main() to the result. The returned Observable is subscribed by
 * HxbOrderListPresenter, which handles success, errors and the loading callbacks.
 */
package com.en.moduleorder.hxb.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.en.moduleorder.hxb.entity.HxbOrderListEntity
import com.en.moduleorder.hxb.mvp.contract.HxbOrderListContract

import io.reactivex.Observable

class HxbOrderListModel : HxbOrderListContract.Model {
    /**
     * page and state are passed straight through to getHxbUserOrderList, with no range checks
     * here.
     */
    override fun getData(page: Int, state: Int): Observable<BaseResponseEntity<HxbOrderListEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .getHxbUserOrderList(page, state)
            .compose(RxHelper.io_main())
    }

    override fun getOrderDetails(order_id: Int): Observable<BaseResponseEntity<HxbOrderListDetailsEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .getHxbUserOrderListDetails(order_id)
            .compose(RxHelper.io_main())
    }

    override fun del(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .delUserHxbOrder(order_id)
            .compose(RxHelper.io_main())
    }

    override fun remindStartCargo(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .remindStartCargo(order_id)
            .compose(RxHelper.io_main())
    }

    override fun confirmCargo(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .confirmCargo(order_id)
            .compose(RxHelper.io_main())
    }

    /**
     * Order cancellation goes through cancelUserHxbOrder and is keyed by order_id, unlike
     * refundCancel below, which is keyed by refund_id.
     */
    override fun cancel(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .cancelUserHxbOrder(order_id)
            .compose(RxHelper.io_main())
    }

    /**
     * Uses the same hxbRefundCancel endpoint as HxbRefundModel.cancel, so both models cancel a
     * refund through one request.
     */
    override fun refundCancel(refund_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .hxbRefundCancel(refund_id)
            .compose(RxHelper.io_main())
    }

}
