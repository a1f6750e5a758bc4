/*
 * Implements the refund detail model by forwarding each call to a matching ApiService request
 * created through HttpManager.instance and composing RxHelper.io_main() onto it. Parameters are
 * passed on positionally, so their order here must match the ApiService signatures.
 */
package com.en.moduleorder.market.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundDetailContract
import io.reactivex.Observable

class MarketOrderRefundDetailModel : MarketOrderRefundDetailContract.Model {
    override fun refundOrderLogistics(
        order_id: String,
        sl_order_sn: String,
        logistics_name: String,
        logistics_com: String,
        logistics_num: String,
        refund_id: String
    ): Observable<BaseResponseEntity<Any>> {
        // The logistics values go out in declaration order, order_id first and refund_id last.
        return HttpManager.instance.createApi(ApiService::class.java).refundOrderLogistics(
            order_id, sl_order_sn, logistics_name, logistics_com, logistics_num, refund_id
        )
            .compose(RxHelper.io_main())
    }

    override fun loadData(
        orderId: String,
        orderGoodId: String
    ): Observable<BaseResponseEntity<MarketOrderRefundDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .marketOrderRefundDetail(orderId, orderGoodId)
            .compose(RxHelper.io_main())
    }

    override fun cancelRefund(
        orderId: String,
        order_good_id: String
    ): Observable<BaseResponseEntity<Any>> {
        // Cancels the refund for one order item, keyed by the same two ids as loadData.
        return HttpManager.instance.createApi(ApiService::class.java)
            .marketOrderCancelRefund(orderId, order_good_id)
            .compose(RxHelper.io_main())
    }
}
