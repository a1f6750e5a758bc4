/*
 * Runs an order's payment steps: listing payment options, paying with Alipay, WeChat Pay, or a
 * password-confirmed other method. Each call hands repository work to BaseViewModel's emit and
 * returns LiveData with the result, and the pay calls also pass emit a state LiveData for status
 * events.
 */
package com.norrorel.modulebuyabroad.mvvm.order.pay_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulebuyabroad.bean.PayModuleBean
import com.norrorel.modulebuyabroad.bean.WeChatPayBean

/**
 * note： 支付订单
 */
class PayOrderViewModel : BaseViewModel() {

    private val mRepository by lazy {
        PayOrderRepository()
    }

    /**
     * aliPay and weChatPay both pass this to emit, so its events do not say which of the two
     * produced them.
     */
    val payState by lazy { MutableLiveData<StateActionEvent>() }

    /**
     * Only otherPay passes this to emit, keeping its events apart from payState.
     */
    val otherPayState by lazy { MutableLiveData<StateActionEvent>() }

    fun payModel(): LiveData<List<PayModuleBean>> = emit {
        mRepository.payModel()
    }

    fun aliPay(type: String?, orderId: String?, payAppId: String?): LiveData<String> = emit(payState) {
        mRepository.aliPay(type = type, orderId = orderId, payAppId = payAppId)
    }


    fun otherPay(
        type: String?,
        orderId: String?,
        payAppId: String?,
        passWord: String
    ): LiveData<Any> = emit(otherPayState){
        // Only this hashed, lowercased form of the password reaches the repository.
        val newPass = encryptMD5ToLowerCase(passWord).lowercase()
        mRepository.otherPay(type,orderId,payAppId,newPass)
    }

    fun weChatPay(type: String?, orderId: String?, payAppId: String?): LiveData<WeChatPayBean> = emit(
        payState) {
        mRepository.weChatPay(type = type, orderId = orderId, payAppId = payAppId)
    }


}
