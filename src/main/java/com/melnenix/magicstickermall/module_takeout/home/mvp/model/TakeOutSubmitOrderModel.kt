/*
 * Sends the two requests of the take-out checkout. loadData fetches a TakeOutSubmitOrderEntity for
 * an address, a pickup choice, cart_ids and a shop. createOrder submits the order and yields a
 * CreateOrderEntity. Both ask HttpManager.instance.createApi for a TakOutApiService and compose
 * RxHelper.io_main() onto the endpoint's Observable. The class holds no state.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.CreateOrderEntity
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSubmitOrderContract

import io.reactivex.Observable

class TakeOutSubmitOrderModel : TakeOutSubmitOrderContract.Model {
    /**
     * All eleven values are String? and are forwarded positionally to submitOrder with no checks,
     * so the argument order here must match the service's parameter order. Nulls go through
     * unchanged.
     */
    override fun createOrder(
        address_id: String?,
        self_pick: String?,
        self_pick_time: String?,
        self_pick_mobile: String?,
        cart_ids: String?,
        shop_id: String?,
        expect_time: String?,
        remark: String?,
        tableware_num: String?,
        receipt: String?,
        platpId: String?
    )
            : Observable<BaseResponseEntity<CreateOrderEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .submitOrder(
                address_id,
                self_pick,
                self_pick_time,
                self_pick_mobile,
                cart_ids,
                shop_id,
                expect_time,
                remark,
                tableware_num,
                receipt,
                platpId
            )
            .compose(RxHelper.io_main())
    }

    /**
     * The last parameter is named platp_id here but platpId in createOrder; in both methods it is
     * passed as the final argument.
     */
    override fun loadData(
        address_id: String?,
        self_pick: String?,
        cart_ids: String?,
        shop_id: String?,
        platp_id: String?
    )
            : Observable<BaseResponseEntity<TakeOutSubmitOrderEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .loadSubmitOrderData(
                address_id,
                self_pick,
                cart_ids,
                shop_id,
                platp_id
            )
            .compose(RxHelper.io_main())
    }
}
