/*
 * Forwards each payment call to PayApiService, obtaining the service from
 * HttpManager.instance.createApi on every call. Arguments pass through unchanged, so the BaseBean
 * reply reaches the caller exactly as the service method returns it. Method names mostly match the
 * service, with the exceptions noted below.
 */
package com.veltarix.lib_comm_pay

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.veltarix.lib_comm_pay.bean.PayStoreBean

import java.util.HashMap

class PayStoreRepository: BaseRepository() {

    suspend fun storePay(hashMap: HashMap<String,String>): BaseBean<PayStoreBean>
    = HttpManager.instance.createApi(PayApiService::class.java).storePay(hashMap)

    /**
     * The return type is inferred as BaseBean<String>; this hits the same payShop path as
     * storePay, and only the parsing of the reply differs.
     */
    suspend fun storeAliPayPay(hashMap: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).storeAliPayPay(hashMap)

    /**
     * type is sent as the pay form field.
     */
    suspend fun getPayModule(shopId: Int, type: String, price: String)
    = HttpManager.instance.createApi(PayApiService::class.java).getPayModule(shopId, type, price)

    suspend fun getPayModule(map: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).getPayModule(map)

    suspend fun unionResendCode(orderId: String, agreeId: String)
    = HttpManager.instance.createApi(PayApiService::class.java).unionResendCode(orderId, agreeId)

    suspend fun unionPayStore(hashMap: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).unionPayStore(hashMap)

    suspend fun unionConfirm(orderId: String, agreeId: String, code: String)
    = HttpManager.instance.createApi(PayApiService::class.java).unionConfirm(orderId, agreeId, code)

    suspend fun orderPay(hashMap: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).orderPay(hashMap)

    suspend fun orderAliPay(hashMap: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).orderAliPay(hashMap)

    suspend fun orderWeChatPay(hashMap: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).orderWeChatPay(hashMap)

    /**
     * Calls unionPaySendCode, which posts to TakeoutOrder/payOrder and parses the reply as a
     * BankCardPayEntity.
     */
    suspend fun sendCode(hashMap: HashMap<String, String>)
    = HttpManager.instance.createApi(PayApiService::class.java).unionPaySendCode(hashMap)

    /**
     * Relies on the service defaults, page "1" and size Int.MAX_VALUE, so the whole card list
     * comes back in one request.
     */
    suspend fun bankCartList() = HttpManager.instance.createApi(PayApiService::class.java).getBankCardList()
}
