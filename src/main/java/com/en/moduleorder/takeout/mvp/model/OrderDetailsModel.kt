/*
 * Each method asks the shared HttpManager instance for an ApiService client, calls one
 * order-details endpoint with its argument, and returns the Observable composed with
 * RxHelper.io_main(). Nothing is cached between calls, and a client is requested on every call.
 * Subscribing, and so sending the request, is left to the caller.
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderDetailsContract
import io.reactivex.Observable

class OrderDetailsModel : TakeoutOrderDetailsContract.Model {
    override fun orderAgain(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).againOrder(id).compose(RxHelper.io_main())
    }

    override fun remindOrder(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).remindOrder(id).compose(RxHelper.io_main())
    }

    /**
     * This fetches through the same getTakeoutOrderDerails endpoint that
     * RefundModel.getOrderDetail uses, so both screens read one order entity.
     */
    override fun loadData(orderId: String): Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>> {
        return HttpManager.instance.
                createApi(ApiService::class.java).
                getTakeoutOrderDerails(orderId).
                compose(RxHelper.io_main())
    }

    override fun confirmReceive(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).confirmReceive(id).compose(RxHelper.io_main())
    }

    override fun cancelOrder(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).cancelOrder(id).compose(RxHelper.io_main())
    }

    override fun takeAvailableCouponBean(): Observable<BaseResponseEntity<List<TakeAvailableCouponBean>>> {
        return HttpManager.instance.createApi(ApiService::class.java).availableCoupon().compose(RxHelper.io_main())
    }

    /**
     * The parameter is nullable, but platId!! throws NullPointerException at call time when it is
     * null, before any Observable is built, so callers must pass a value.
     */
    override fun receiveCoupon(platId: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).addUserCoupon(platId!!).compose(RxHelper.io_main())
    }
}
