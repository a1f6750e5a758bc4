/*
 * Model for the refund detail screen: each method forwards its arguments to one ApiService request
 * and composes the result with RxHelper.io_main(). Most endpoint names differ from the contract
 * names. For example, getExpress calls logisticsList, loadData calls orderRefundDetail and
 * cancelRefund calls orderCancelRefund, so search by the ApiService name when tracing a request.
 */
package com.en.moduleorder.mall.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.mall.entity.ExpressEntity
import com.en.moduleorder.mall.entity.MallOrderRefundDetailEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundDetailContract
import io.reactivex.Observable

class MallOrderRefundDetailModel: MallOrderRefundDetailContract.Model {
    /**
     * These two keep the same name on ApiService and pass only the order id.
     */
    override fun orderChangeConfirm(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderChangeConfirm(orderId).compose(RxHelper.io_main())
    }

    override fun orderPlatform(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderPlatform(orderId).compose(RxHelper.io_main())
    }

    override fun getExpress(): Observable<BaseResponseEntity<List<ExpressEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).logisticsList().compose(RxHelper.io_main())
    }

    override fun commitLogistics(orderId: String, name: String, com: String, num: String): Observable<BaseResponseEntity<Any>> {
        // The parameters keep their order: orderId, name, com, num. Swapping any two of these
        // strings would still compile.
        return HttpManager.instance.createApi(ApiService::class.java).orderRefundSend(orderId, name, com,num).compose(RxHelper.io_main())
    }

    override fun cancelRefund(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderCancelRefund(orderId).compose(RxHelper.io_main())
    }

    override fun loadData(orderId: String): Observable<BaseResponseEntity<MallOrderRefundDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderRefundDetail(orderId).compose(RxHelper.io_main())
    }

}
