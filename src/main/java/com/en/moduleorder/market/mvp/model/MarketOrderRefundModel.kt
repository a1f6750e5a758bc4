/*
 * Implements the refund model: count asks marketOrderRefundPrice for the refund amount of the
 * given goods, commit sends the assembled request map to marketOrderRefund, and upload posts a
 * base64 image through uploadPic. Each call builds its request via HttpManager.instance.createApi
 * and composes RxHelper.io_main() before returning.
 */
package com.en.moduleorder.market.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundContract
import io.reactivex.Observable

class MarketOrderRefundModel : MarketOrderRefundContract.Model{
    override fun count(
        orderId: String,
        goodsIds: String
    ): Observable<BaseResponseEntity<Double>> {
        // The amount comes back as a Double inside the response body.
        return HttpManager.instance.createApi(ApiService::class.java)
            .marketOrderRefundPrice(orderId, goodsIds)
            .compose(RxHelper.io_main())
    }

    /**
     * Unlike the comment model's commit, this returns an untyped body rather than a ConfigEntity.
     */
    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketOrderRefund(map)
            .compose(RxHelper.io_main())
    }

    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).uploadPic(base64)
            .compose(RxHelper.io_main())
    }
}
