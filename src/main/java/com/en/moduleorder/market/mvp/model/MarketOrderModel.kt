/*
 * Implements the market order model: each method calls createApi on HttpManager.instance for
 * ApiService, invokes one market endpoint with an order id or the list filters, and composes
 * RxHelper.io_main() onto the result. Nothing is held in fields, so each call issues its own
 * request and the order of actions is left to the caller.
 */
package com.en.moduleorder.market.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderContract
import io.reactivex.Observable

class MarketOrderModel : MarketOrderContract.Model {
    /**
     * The remind-shipment action maps to the marketRemindOrder endpoint.
     */
    override fun reminderShipment(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .marketRemindOrder(orderId)
            .compose(RxHelper.io_main())
    }

    /**
     * page, status and type go to getMarketOrder in that order; no value is checked here, so an
     * empty or unknown filter is sent as is.
     */
    override fun loadData(
        page: String,
        status: String,
        type: String
    ): Observable<BaseResponseEntity<List<MarketOrderEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .getMarketOrder(page, status, type).compose(RxHelper.io_main())
    }

    //删除订单
    override fun delOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketDeleteOrder(orderId)
            .compose(RxHelper.io_main())
    }

    //取消订单
    override fun cancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketCancelOrder(orderId)
            .compose(RxHelper.io_main())
    }

    //确认收货
    override fun confirmOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .marketConfirmOrder(orderId)
            .compose(RxHelper.io_main())
    }

    //获取订单详情
    override fun getDetail(orderId: String): Observable<BaseResponseEntity<MarketOrderDetailEntity>> {
        // Fetches one order's detail, which the view receives through getDetailSuccess.
        return HttpManager.instance.createApi(ApiService::class.java)
            .getMarketOrderDetail(orderId)
            .compose(RxHelper.io_main())
    }
}
