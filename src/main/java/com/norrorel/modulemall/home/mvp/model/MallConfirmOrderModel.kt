/*
 * Sends the confirm-order screen's requests to MallApiService. loadData asks for the order
 * confirmation for an address, cart items, coupon and receipt choice. createOrder submits the same
 * choices plus a remark. Both get a MallApiService from HttpManager.instance and return its
 * Observable composed with RxHelper.io_main(), without subscribing, so the caller decides when the
 * request runs.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.norrorel.modulemall.home.mvp.contact.MallConfirmOrderContract
import io.reactivex.Observable

class MallConfirmOrderModel : MallConfirmOrderContract.Model {
    /**
     * Arguments are passed by position in the order the service declares them; all five are
     * Strings, so a swapped pair would still compile.
     */
    override fun createOrder(
        address_id: String,
        cart_ids: String,
        coupon_id: String,
        remark: String,
        receipt: String
    ): Observable<BaseResponseEntity<CreateOrderEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .createOrder(
                address_id, cart_ids, coupon_id, remark, receipt
            ).compose(RxHelper.io_main())
    }

    override fun loadData(
        address_id: String,
        cart_ids: String,
        coupon_id: String,
        receipt: String
    ): Observable<BaseResponseEntity<MallConfirmOrderEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .confirmOrder(
                address_id,
                cart_ids,
                coupon_id,
                receipt
            )
            .compose(RxHelper.io_main())
    }
}
