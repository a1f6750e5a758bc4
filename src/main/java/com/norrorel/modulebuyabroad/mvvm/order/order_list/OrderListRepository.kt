package com.norrorel.modulebuyabroad.mvvm.order.order_list

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.GuessLikeBean
import com.norrorel.modulebuyabroad.bean.OrderListBean

class OrderListRepository {
    suspend fun guessLike(page: Int): BaseBean<List<GuessLikeBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).guessLike(page)
    }

    suspend fun orderList(status: Int, page: Int): BaseBean<List<OrderListBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).orderList(status, page)
    }

    /**
     * Tags 1, 3, 5 and 7 pick cancel, delete, remind-to-ship and confirm-receipt. Any other tag
     * sends no request and returns a locally built BaseBean with -100 and no payload (Unit).
     */
    suspend fun orderOperating(orderId: Int, tag: Int): BaseBean<Any> {
        return when (tag) {
            1 -> HttpManager.getInstance().createApi(AbroadService::class.java).cancelOrder(orderId) // 取消订单
            3 -> HttpManager.getInstance().createApi(AbroadService::class.java).deleteOrder(orderId) // 删除订单
            5 -> HttpManager.getInstance().createApi(AbroadService::class.java).remindOrder(orderId) // 提醒发货
            7 -> HttpManager.getInstance().createApi(AbroadService::class.java).confirmReceive(orderId) // 确认收货
            else -> BaseBean(200, -100, "请求出错,请稍后再试", Unit)
        }
    }
}
