/*
 * Builds one request Observable per cart operation. Each method gets the MallApiService from
 * HttpManager.instance, calls the matching endpoint and applies the RxHelper.io_main()
 * transformer. Nothing is subscribed here: MallCartPresenter subscribes to each returned
 * Observable and handles the result. Ids and counts are passed as plain strings, just as the
 * caller gives them.
 */
package com.norrorel.modulemall.cart.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.cart.mvp.contract.MallCartContract
import com.norrorel.modulemall.home.entity.MallLovelyEntity
import io.reactivex.Observable

class MallCartModel : MallCartContract.Model {

    /**
     * page is the string page number for the recommended-goods list.
     */
    override fun getLovelyData(page: String): Observable<BaseResponseEntity<List<MallLovelyEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getLovelyData(page)
                .compose(RxHelper.io_main())
    }

    /**
     * goods_ids is handed to the endpoint as one string.
     */
    override fun batchCollect(goods_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .batchCollect(goods_ids)
                .compose(RxHelper.io_main())
    }

    /**
     * Maps to the API's updateCart, with goods_amount as the new quantity for cart_id.
     */
    override fun updateCartNum(cart_id: String, goods_amount: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .updateCart(cart_id, goods_amount)
                .compose(RxHelper.io_main())
    }

    /**
     * cart_ids is sent as a single string to deleteCart.
     */
    override fun deleteCart(cart_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .deleteCart(cart_ids)
                .compose(RxHelper.io_main())
    }

    /**
     * Takes no arguments and calls getCartData for the whole cart.
     */
    override fun loadData(): Observable<BaseResponseEntity<List<MallCartEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getCartData()
                .compose(RxHelper.io_main())
    }
}
