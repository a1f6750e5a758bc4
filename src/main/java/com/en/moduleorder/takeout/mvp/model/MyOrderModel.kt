/*
 * Implements TakeoutOrderContract.Model for the takeout order list. Each method calls createApi on
 * HttpManager.instance for an ApiService, forwards its arguments to one request and composes the
 * result with RxHelper.io_main(). The class keeps no state between calls.
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderContract

import io.reactivex.Observable

class MyOrderModel: TakeoutOrderContract.Model {
    /**
     * Forwards to getTakeoutOrderDerails, which returns the same TakeoutOrderDetailsEntity type
     * the detail screen's contract uses.
     */
    override fun getOrderDetail(id: String): Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getTakeoutOrderDerails(id).compose(RxHelper.io_main())
    }

    override fun orderAgain(id: String): Observable<BaseResponseEntity<Any>> {
        // Maps orderAgain to againOrder; any shopId the presenter holds is not sent.
        return HttpManager.instance.createApi(ApiService::class.java).againOrder(id).compose(RxHelper.io_main())
    }

    override fun confirmReceive(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).confirmReceive(id).compose(RxHelper.io_main())
    }

    override fun loadData(
        page: String,
        type: String
    ): Observable<BaseResponseEntity<List<TakeoutOrderEntity>>> {
        // page and type go to getTakeoutOrder in the same order as received.
        return HttpManager.instance.createApi(ApiService::class.java).getTakeoutOrder(page,type).compose(RxHelper.io_main())
    }

    override fun cancelOrder(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).cancelOrder(id).compose(RxHelper.io_main())
    }

    override fun deleteOrder(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).deleteOrder(id).compose(RxHelper.io_main())
    }

}
