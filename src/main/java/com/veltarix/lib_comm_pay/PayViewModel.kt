/*
 * Exposes the payment requests as LiveData by handing each repository call to httpEmit along with
 * a StateActionEvent channel. These cover store pay, Alipay and UnionPay flows, checkout order
 * payment, pay-method lookup, bound-card listing and code sending. The repository is created on
 * the first request and reused for every later one. Channels are grouped by flow rather than one
 * per method. storePay, storeAliPay, unionPayStore and unionConfirm share storePayStateAction, and
 * the Alipay and WeChat order calls share otherPayOrderState.
 */
package com.veltarix.lib_comm_pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.veltarix.lib_comm_pay.bean.BankCardListBean
import com.veltarix.lib_comm_pay.bean.PayStoreBean
import com.veltarix.lib_comm_pay.bean.PayTypeBean
import com.veltarix.lib_comm_pay.bean.WeChatPayBean
import java.util.HashMap

/**
 * selfPay支付ViewModel
 */
class PayViewModel : BaseViewModel() {

    /**
     * Lazy, so no repository exists until a request method first runs; every method below then
     * uses this one instance.
     */
    private val mRepository: PayStoreRepository by lazy { PayStoreRepository() }

    /**
     * Shared by four requests: store pay, store Alipay, UnionPay store pay and the UnionPay code
     * confirmation.
     */
    val storePayStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    /**
     * 获取支付方式
     */
    val payTypeStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    /**
     * 重新发起银联的验证码
     */
    val unionResendCodeStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }


    /**
     * 支付款台订单
     */
    val payOrderStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    /**
     * 支付款台订单微信支付宝支付
     */
    val otherPayOrderState: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    /**
     * 获取绑定的银联卡卡列表
     */
    val backCartStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    val sendCodeStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }


    /**
     * 获取只付订单支付参数
     */
    fun storePay(hashMap: HashMap<String, String>): LiveData<PayStoreBean> =
        httpEmit(storePayStateAction) {
            mRepository.storePay(hashMap)
        }

    /**
     * Reports on the same channel as storePay; only the result type differs, a String instead of a
     * PayStoreBean.
     */
    fun storeAliPay(hashMap: HashMap<String, String>): LiveData<String> =
        httpEmit(storePayStateAction) {
            mRepository.storeAliPayPay(hashMap)
        }

    /**
     * 获取支付方式
     */
    fun getPayModule(
        shopId: Int,
        pay: String,
        price: String,
    ): LiveData<List<PayTypeBean>> = httpEmit(payTypeStateAction) {
        mRepository.getPayModule(shopId, pay, price)
    }

    /**
     * 获取支付方式
     */
    fun getPayModule(
        map: HashMap<String, String>,
    ): LiveData<List<PayTypeBean>> = httpEmit(payTypeStateAction) {
        // Overload that takes a prebuilt parameter map instead of shop id, pay and price; both
        // overloads report on payTypeStateAction.
        mRepository.getPayModule(map)
    }

    /**
     * 银联重新下发验证码
     */
    fun unionResendCode(orderId: String, agreeId: String): LiveData<Any?> =
        httpEmit(unionResendCodeStateAction) {
            mRepository.unionResendCode(orderId, agreeId)
        }

    /**
     * 只付银联支付
     */
    fun unionPayStore(hashMap: HashMap<String, String>): LiveData<PayStoreBean> =
        httpEmit(storePayStateAction) {
            mRepository.unionPayStore(hashMap)
        }

    /**
     * 银联验证码
     */
    fun unionConfirm(orderId: String, agreeId: String, code: String): LiveData<Any?> =
        httpEmit(storePayStateAction) {
            // Reports on storePayStateAction rather than unionResendCodeStateAction, so
            // confirmation state goes to the same channel as the UnionPay payment itself.
            mRepository.unionConfirm(orderId, agreeId, code)
        }

    /**
     * 支付款台订单支付
     */
    fun payOrder(hashMap: HashMap<String, String>): LiveData<Any> =
        httpEmit(payOrderStateAction) {
            mRepository.orderPay(hashMap)
        }

    /**
     * 支付款台订单支付宝支付
     */
    fun payAliOrder(hashMap: HashMap<String, String>): LiveData<String> =
        httpEmit(otherPayOrderState) {
            mRepository.orderAliPay(hashMap)
        }

    /**
     * 支付款台订单微信支付
     */
    fun payWechatOrder(hashMap: HashMap<String, String>): LiveData<WeChatPayBean> =
        httpEmit(otherPayOrderState) {
            // Shares otherPayOrderState with payAliOrder; the result here is a WeChatPayBean
            // rather than a String.
            mRepository.orderWeChatPay(hashMap)
        }

    /**
     * 查看会员银联银行卡
     */
    fun backCartList(): LiveData<List<BankCardListBean>> =
        httpEmit(backCartStateAction) {
            mRepository.bankCartList()
        }

    fun sendCode(hashMap: HashMap<String, String>): LiveData<BankCardPayEntity> =
        httpEmit(sendCodeStateAction) {
            mRepository.sendCode(hashMap)
        }


}
