/*
 * Declares the payment HTTP endpoints as Retrofit suspend functions, and each one returns the
 * server's reply wrapped in BaseBean. Several methods post to the same path, Commission/payShop or
 * TakeoutOrder/payOrder, and differ only in the declared reply type. The caller therefore picks
 * the method that matches the channel its form fields request, e.g. orderWeChatPay to parse a
 * WeChatPayBean from payOrder. The bank card code endpoints, payBankResend and payBankConfirm,
 * identify the payment by the same order_id and agree_id pair. getBankCardList defaults to page
 * "1" and size Int.MAX_VALUE, asking for every card in one page.
 */
package com.veltarix.lib_comm_pay

import com.en.httputil.entity.BaseBean
import com.en.libcommon.bean.BankCardPayEntity
import com.veltarix.lib_comm_pay.bean.BankCardListBean
import com.veltarix.lib_comm_pay.bean.PayStoreBean
import com.veltarix.lib_comm_pay.bean.PayTypeBean
import com.veltarix.lib_comm_pay.bean.WeChatPayBean

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Has no implementation in this code; callers obtain one through HttpManager.instance.createApi,
 * as PayStoreRepository does.
 */
interface PayApiService {

    // 获取支付方式
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    suspend fun getPayModule(
        @Field("shop_id") shop_id: Int,
        @Field("pay") pay: String,
        @Field("price") price: String
    ): BaseBean<List<PayTypeBean>>

    /**
     * Hits the same orderPayList endpoint as the overload above, but every map entry becomes a
     * form field as given, so the caller chooses the keys instead of the fixed shop_id, pay and
     * price.
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    suspend fun getPayModule(
        @FieldMap map: HashMap<String, String>
    ): BaseBean<List<PayTypeBean>>

    // 商家付款
    @FormUrlEncoded
    @POST("Commission/payShop")
    suspend fun storePay(
        @FieldMap map: HashMap<String,String>
    ):BaseBean<PayStoreBean>

    // 商家阿里付款
    @FormUrlEncoded
    @POST("Commission/payShop")
    suspend fun storeAliPayPay(
        @FieldMap map: HashMap<String,String>
    ):BaseBean<String>

    // 重新发送验证码
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    suspend fun unionResendCode(
        @Field("order_id") order_id: String,
        @Field("agree_id") agree_id: String
    ): BaseBean<Any?>

    // 商家银联支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    suspend fun unionPayStore(
        @FieldMap map: HashMap<String,String>
    ):BaseBean<PayStoreBean>

    // 银联支付确认
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    suspend fun unionConfirm(
        @Field("order_id") order_id: String,
        @Field("agree_id") agree_id: String,
        @Field("code") code: String
    ): BaseBean<Any?>

    // 外卖支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun orderPay(
        @FieldMap map: HashMap<String, String>
    ): BaseBean<Any>

    // 外卖阿里支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun orderAliPay(
        @FieldMap map: HashMap<String, String>
    ):BaseBean<String>


    // 外卖微信支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun orderWeChatPay(
        @FieldMap map: HashMap<String, String>
    ): BaseBean<WeChatPayBean>

    // 银联支付获取验证码
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun unionPaySendCode(
        @FieldMap map: HashMap<String,String>
    ): BaseBean<BankCardPayEntity>

    /**
     * 获取银行卡列表
     */
    @GET("CustomUser/bankCardList")
    suspend fun getBankCardList(
        @Query("page") page: String = "1",
        @Query("size") size: Int = Int.MAX_VALUE
    ): BaseBean<List<BankCardListBean>>

}
