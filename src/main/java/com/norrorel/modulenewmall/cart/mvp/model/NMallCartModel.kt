/*
 * Wraps the cart network calls for the presenter. Each method builds a MarketApiService proxy
 * through HttpManager, calls one endpoint with its arguments passed through unchanged, and
 * composes the result with RxHelper.io_main() before returning it. The model keeps no state, and
 * the proxy is created again on every call.
 */
package com.norrorel.modulenewmall.cart.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity
import com.norrorel.modulenewmall.cart.mvp.contract.NCartContract

import io.reactivex.Observable

class NMallCartModel : NCartContract.Model {
    /**
     * goods_ids is passed through as one string, so the caller must combine several ids before
     * calling.
     */
    override fun batchCollect(goods_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MarketApiService::class.java)
                .batchCollect(goods_ids)
                .compose(RxHelper.io_main())
    }

    /**
     * Both the cart id and the new amount go to the updateCart endpoint as strings.
     */
    override fun updateCartNum(cart_id: String, goods_amount: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MarketApiService::class.java)
                .updateCart(cart_id, goods_amount)
                .compose(RxHelper.io_main())
    }


    /**
     * The payload type is Any?, unlike the non-null Any used by batchCollect.
     */
    override fun deleteCart(cart_ids: String): Observable<BaseResponseEntity<Any?>> {
        return HttpManager.instance.createApi(MarketApiService::class.java)
                .deleteCart(cart_ids)
                .compose(RxHelper.io_main())
    }

    /**
     * The page number is sent as a string and returns a possibly null list.
     */
    override fun getLovelyData(page: String): Observable<BaseResponseEntity<MutableList<NLovelyEntity>?>> {
        return HttpManager.instance.createApi(MarketApiService::class.java)
                .getLovelyData(page)
                .compose(RxHelper.io_main())
    }

    /**
     * Takes no arguments and fetches the whole cart list in one response.
     */
    override fun loadData(): Observable<BaseResponseEntity<MutableList<NCartEntity>?>> {
        return HttpManager.instance.createApi(MarketApiService::class.java)
                .getCartData()
                .compose(RxHelper.io_main())
    }
}
