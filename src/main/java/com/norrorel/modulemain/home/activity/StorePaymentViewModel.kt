/*
 * Exposes store payment requests to the screen as LiveData, passing each call through httpEmit to
 * a lazily created StorePaymentRepository.
 */
package com.norrorel.modulemain.home.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.bean.PlatformCouponBean
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity

class StorePaymentViewModel : BaseViewModel() {

    private val mRepository: StorePaymentRepository by lazy {
        StorePaymentRepository()
    }

    fun storePaymentShopData(shopId: String): LiveData<StorePaymentShopEntity> =
        httpEmit(mStateLiveData) {
            mRepository.storePaymentShopData(shopId)
        }

    val platFormCouponState: MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }

    /**
     * Reports its request state on platFormCouponState rather than on the shared mStateLiveData,
     * so coupon loading can be observed apart from the shop data request.
     */
    fun platFormCoupon(totalFee: String, shopId: String): LiveData<PlatformCouponBean> =
        httpEmit(platFormCouponState) {
            mRepository.platFormCoupon(totalFee, shopId)
        }
}
