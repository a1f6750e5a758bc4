/*
 * Exposes coupon, lottery, earnings and follow-account requests to the UI as LiveData. Each public
 * method runs one MainRepository call through httpEmit and passes it its own StateActionEvent
 * LiveData. Observers can thus follow each request's state apart from its result data.
 */
package com.norrorel.modulemain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.bean.AvailableCouponBean
import com.norrorel.modulemain.bean.CashCouponsBean
import com.norrorel.modulemain.bean.InviteeChangeBean
import com.norrorel.modulemain.bean.LotteryResultBean

class MainViewModel : BaseViewModel() {
    /**
     * Created on first use and then reused for every request from this view model.
     */
    private val mRepository by lazy {
        MainRepository()
    }
    /**
     * Lazy, so each state stream is created the first time a screen or request touches it; the
     * same instance is reused afterwards.
     */
    val addUserCouponActionEvent by lazy {
        MutableLiveData<StateActionEvent>()
    }
    val availableCouponActionEvent by lazy {
        MutableLiveData<StateActionEvent>()
    }
    val lotteryResultState by lazy {
        MutableLiveData<StateActionEvent>()
    }
    val cashCouponsState by lazy {
        MutableLiveData<StateActionEvent>()
    }
    val inviteeChangeState by lazy {
        MutableLiveData<StateActionEvent>()
    }


    fun addUserCoupon(platId: String): LiveData<Any> {
        return httpEmit(addUserCouponActionEvent) { mRepository.addUserCoupon(platId) }
    }

    fun availableCoupon(): LiveData<List<AvailableCouponBean>> {
        return httpEmit(availableCouponActionEvent) { mRepository.availableCoupon() }
    }

    fun lotteryResult(termId: String): LiveData<LotteryResultBean> {
        return httpEmit(lotteryResultState) { mRepository.lotteryResult(termId) }
    }

    fun cashCoupons(): LiveData<CashCouponsBean> {
        return httpEmit(cashCouponsState) { mRepository.cashCoupons() }
    }

    fun inviteeChange(): LiveData<InviteeChangeBean> {
        return httpEmit(inviteeChangeState) { mRepository.inviteeChange() }
    }
}
