/*
 * Exposes group-buy order details to the UI: groupOrderDetails hands the repository call to
 * httpEmit, returning LiveData of the entity while request state goes to
 * groupOrderDetailsStateAction.
 */
package com.en.moduleorder.groupbuy.activity.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity

/**
 *
 * 拼购订单详情
 */

class GroupBuyDetailsViewModel : BaseViewModel() {
    private val mRepository: GroupBuyDetailsRepository by lazy {
        GroupBuyDetailsRepository()
    }

    /**
     * One holder shared by every groupOrderDetails call, so its observers see state from each
     * request.
     */
    val groupOrderDetailsStateAction by lazy {
        MutableLiveData<StateActionEvent>()
    }

    /**
     * 拼团详情
     */
    fun groupOrderDetails(
        orderId: String
    ): LiveData<GroupBuyOrderDetailEntity> {
        return httpEmit(groupOrderDetailsStateAction) {
            mRepository.groupBuyOrderDetail(orderId)
        }
    }
}
