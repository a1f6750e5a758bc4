/*
 * Wraps the AbroadService calls behind the payment page. Each suspend method builds the service
 * through HttpManager, passes its arguments through in the same order and returns the BaseBean
 * response unchanged. Checking the response and unwrapping its payload are therefore left to the
 * caller.
 */
package com.norrorel.modulebuyabroad.mvvm.order.pay_order

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.PayModuleBean
import com.norrorel.modulebuyabroad.bean.WeChatPayBean

class PayOrderRepository {
    suspend fun payModel(): BaseBean<List<PayModuleBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).getPayModule()
    }

    suspend fun aliPay(
        type: String?,
        orderId: String?,
        payAppId: String?
    ): BaseBean<String> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .aliPay(type, orderId, payAppId)
    }

    suspend fun weChatPay(
        type: String?,
        orderId: String?,
        payAppId: String?
    ): BaseBean<WeChatPayBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .wxPay(type, orderId, payAppId)
    }

    /**
     * The password is sent with the request, and the response body is typed as Any.
     */
    suspend fun otherPay(
        type: String?,
        orderId: String?,
        payAppId: String?,
        passWord: String?
    ): BaseBean<Any> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .otherPay(type, orderId, payAppId, passWord)
    }
}
