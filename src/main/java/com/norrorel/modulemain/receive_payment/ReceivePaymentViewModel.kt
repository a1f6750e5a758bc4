/*
 * Fetches a payment-receipt QR code and checks or saves the address tied to it, exposing results
 * to the UI through LiveData. mReceiveQrCode reports its progress through the inherited
 * mStateLiveData, while the two address methods pass their repository calls to emit with their own
 * state LiveData.
 */
package com.norrorel.modulemain.receive_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.httputil.entity.isSuccess
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.home.entity.CodeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceivePaymentViewModel : BaseViewModel() {

    private val mReceivePaymentRepository by lazy { ReceivePaymentRepository() }
    val receiveQrCode by lazy { MutableLiveData<CodeEntity>() }
    val checkUserQrCodeAddressState by lazy { MutableLiveData<StateActionEvent>() }
    val setUserQrCodeAddressState by lazy { MutableLiveData<StateActionEvent>() }

    fun mReceiveQrCode() {
        // Runs on the main dispatcher so each LiveData value can be set directly, which setValue
        // requires.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                mStateLiveData.value = LoadState
                val mResult = mReceivePaymentRepository.receiveQrCode()
                // On failure receiveQrCode keeps its previous value; only the message reaches
                // observers, as an ErrorState.
                if (mResult.isSuccess()) {
                    receiveQrCode.value = mResult.data
                } else {
                    mStateLiveData.value = ErrorState(mResult.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mStateLiveData.value = ErrorState(httpState(e))
            } finally {
                // Set on every path, so observers always see FinishState after LoadState.
                mStateLiveData.value = FinishState
            }
        }
    }

    /**
     * 验证收款码地址
     */
    fun checkUserQrCodeAddress(): LiveData<Boolean> = emit(checkUserQrCodeAddressState) {
        mReceivePaymentRepository.checkUserQrCodeAddress()
    }
    /**
     * 设置收款码地址
     */
    fun setUserQrCodeAddress(province: String, city: String, area: String): LiveData<Any> = emit(setUserQrCodeAddressState) {
        mReceivePaymentRepository.setUserQrCodeAddress(province, city, area)
    }
}
