/*
 * Fetches refund details for a refund id by calling orderRefundDetails on the AbroadService API
 * from HttpManager, suspending until the call returns.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_refund

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.OrderRefundBean

class OrderRefundRepository {

    suspend fun orderRefundDetails(refundId: Int): BaseBean<OrderRefundBean> =
        HttpManager.instance.createApi(AbroadService::class.java).orderRefundDetails(refundId)

}
