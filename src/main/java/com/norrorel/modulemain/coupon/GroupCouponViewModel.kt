/*
 * Wraps GroupCouponRepository calls in httpEmit, turning each into LiveData. The list request
 * reports into the shared mStateLiveData, while the tab request uses its own couponTabState.
 */
package com.norrorel.modulemain.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.bean.AllCouponEntity
import com.norrorel.modulemain.bean.CouponTabEntity

class GroupCouponViewModel : BaseViewModel() {

    private val mRepository by lazy {
        GroupCouponRepository()
    }

    fun allCouponList(status: Int, couponType: Int): LiveData<List<AllCouponEntity>> {
        return httpEmit(mStateLiveData) {
            // Always requests page "1".
            mRepository.allCouponList(status, couponType ,"1")
        }
    }

    /**
     * Keeps tab request states apart from mStateLiveData, which the fragment observes.
     */
    val couponTabState by lazy { MutableLiveData<StateActionEvent>() }

    fun allCouponTab(couponType: Int): LiveData<CouponTabEntity> {
        return httpEmit(couponTabState) {
            mRepository.allCouponTab(couponType)
        }
    }
}
