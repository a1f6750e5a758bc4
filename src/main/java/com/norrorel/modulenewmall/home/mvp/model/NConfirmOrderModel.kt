/*
 * Backs order confirmation with two MarketApiService requests that take the same address id, cart
 * ids and remark. loadData fetches the confirmation data, and createOrder submits the order.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity
import com.norrorel.modulenewmall.home.mvp.contract.NConfirmOrderContract
import io.reactivex.Observable

class NConfirmOrderModel : NConfirmOrderContract.Model {
    /**
     * Returns the stream without subscribing to it. Null arguments are forwarded unchanged.
     */
    override fun loadData(address_id: String?, cart_ids: String?, remark: String?): Observable<BaseResponseEntity<NConfirmOrderEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).confirmOrder(address_id, cart_ids, remark).compose(RxHelper.io_main())
    }

    /**
     * Takes the same three arguments as loadData but calls createOrder, which yields a
     * CreateOrderEntity from the shared libcommon bean package.
     */
    override fun createOrder(address_id: String?, cart_ids: String?, remark: String?): Observable<BaseResponseEntity<CreateOrderEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).createOrder(address_id, cart_ids, remark).compose(RxHelper.io_main())
    }
}
