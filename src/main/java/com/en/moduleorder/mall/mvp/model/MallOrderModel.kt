/*
 * Model for the mall order list that turns each MallOrderContract.Model call into one ApiService
 * request, passing the order id or paging arguments straight through. Each Observable is composed
 * with RxHelper.io_main() and returned without any checks. Errors and empty lists therefore reach
 * the Presenter exactly as the service sends them.
 */
package com.en.moduleorder.mall.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderContract
import io.reactivex.Observable

class MallOrderModel:MallOrderContract.Model {
    override fun reminderShipment(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallRemindOrder(orderId).compose(RxHelper.io_main())
    }

    override fun delOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallDeleteOrder(orderId).compose(RxHelper.io_main())
    }

    override fun cancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallCancelOrder(orderId).compose(RxHelper.io_main())
    }

    override fun confirmOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallConfirmOrder(orderId).compose(RxHelper.io_main())
    }

    override fun getDetail(orderId: String): Observable<BaseResponseEntity<MallOrderDetailEntity>> {
        // The detail comes from getOrderDetail, whose name does not follow the mall-prefixed
        // pattern of the action endpoints above.
        return HttpManager.instance.createApi(ApiService::class.java).getOrderDetail(orderId).compose(RxHelper.io_main())
    }

    override fun loadData(page:String, status:String, type:String): Observable<BaseResponseEntity<List<MallOrderEntity>>> {
        // The arguments go through in the same order: page, status, type.
        return HttpManager.instance.createApi(ApiService::class.java).getMallOrder(page,status, type).compose(RxHelper.io_main())
    }
}
