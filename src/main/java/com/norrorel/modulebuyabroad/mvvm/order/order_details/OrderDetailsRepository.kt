/*
 * Calls AbroadService through HttpManager for order details and order actions and returns the
 * server's BaseBean. orderOperating maps a numeric tag to cancel, delete, remind or confirm
 * receipt.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.OrderDetailsBean

class OrderDetailsRepository {
    suspend fun orderDetails(orderId: Int): BaseBean<OrderDetailsBean> =
        HttpManager.getInstance().createApi(AbroadService::class.java).orderDetail(orderId)

    // tag selects the operation: 1 cancel, 3 delete, 5 remind, 7 confirm receipt
    suspend fun orderOperating(orderId:Int,tag:Int):BaseBean<Any> = when(tag){
        1 ->{
            HttpManager.getInstance().createApi(AbroadService::class.java).cancelOrder(orderId)
        }
        3 ->{
            HttpManager.getInstance().createApi(AbroadService::class.java).deleteOrder(orderId)
        }
        5 ->{
            HttpManager.getInstance().createApi(AbroadService::class.java).remindOrder(orderId)
        }
        // Tags other than 1, 3, 5 and 7, such as 2, fall to the else branch. It builds an error
        // BaseBean locally and sends no request.
        7->{
            HttpManager.getInstance().createApi(AbroadService::class.java).confirmReceive(orderId)
        }
        else ->BaseBean(400,-100,"请求出错,请稍后再试",Unit)
    }
}
