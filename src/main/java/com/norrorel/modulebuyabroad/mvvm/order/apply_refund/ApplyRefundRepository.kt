/*
 * Wraps two suspend network calls, one submitting a refund request for an order and one uploading
 * a single base64-encoded picture. Each builds the AbroadService API through the HttpManager
 * singleton and returns the server's BaseBean as is, so callers must run it inside a coroutine and
 * catch any thrown failure.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.ImageUploadBean

class ApplyRefundRepository {
    suspend fun orderRefund(orderId: Int,
                            type: Int,
                            orderGoodsId: String?,
                            isReceive: Int,
                            reason: String?,
                            desc: String?,
                            img:String?
    ): BaseBean<Any> {
        // Arguments are passed to the service in the same order they are received.
        return HttpManager.getInstance().createApi(AbroadService::class.java).orderRefund(orderId, type, orderGoodsId, isReceive, reason, desc, img)
    }

    suspend fun upload(base64: String?) :BaseBean<ImageUploadBean>{
        return HttpManager.getInstance().createApi(AbroadService::class.java).uploadPic(base64)
    }
}
