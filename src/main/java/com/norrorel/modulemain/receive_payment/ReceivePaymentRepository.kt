/*
 * Wraps three suspend API calls. Each one gets ApiServicer from the HttpManager singleton and
 * returns its BaseBean as received. Nothing here caches results or catches errors, so any
 * exception reaches the calling coroutine.
 */
package com.norrorel.modulemain.receive_payment

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.entity.CodeEntity

class ReceivePaymentRepository {

    suspend fun receiveQrCode(): BaseBean<CodeEntity> =
        HttpManager.getInstance()
            .createApi(ApiServicer::class.java)
            .receiveQrCode()

    suspend fun checkUserQrCodeAddress(): BaseBean<Boolean> =
        HttpManager.getInstance()
            .createApi(ApiServicer::class.java)
            .checkUserQrCodeAddress()

    /**
     * Forwards the three address parts in the order province, city, area.
     */
    suspend fun setUserQrCodeAddress(province: String, city: String, area: String): BaseBean<Any> =
        HttpManager.getInstance()
            .createApi(ApiServicer::class.java)
            .setUserQrCodeAddress(province, city, area)
}
