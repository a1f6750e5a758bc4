/*
 * The ViewModel loads two paged lists, prizes and the user's winning records. Each call returns
 * LiveData from httpRefreshEmit, which runs the matching LotteryRepository request. The refresh
 * state for each list is reported into its own StateActionEvent LiveData, which the screen can
 * watch for pull-to-refresh.
 */
package com.norrorel.modulegroup.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.httputil.entity.BaseRefreshData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulegroup.bean.AwardListBean
import com.norrorel.modulegroup.bean.WinningRecordBean

class LotteryViewModel : BaseViewModel() {
    /**
     * The repository is created lazily on first use and then shared by both list calls.
     */
    private val mRepository by lazy { LotteryRepository() }

    //下拉刷新事件监听
    val awardListState by lazy { MutableLiveData<StateActionEvent>() }

    //下拉刷新事件监听
    val awardOrderListState by lazy { MutableLiveData<StateActionEvent>() }
    /**
     * 奖品列表
     */
    fun awardList(page: Int, luckType: Int, luckGoodsType: Int, stateCarried: Boolean): LiveData<BaseRefreshData<AwardListBean>> {
        // stateCarried is passed through to httpRefreshEmit, and awardListState receives the state
        // events for the prize list request.
        return httpRefreshEmit(awardListState, stateCarried) {
            mRepository.awardList(page, luckType, luckGoodsType)
        }
    }

    /**
     * 我的中奖记录
     */
    fun awardOrderList(page: Int, luckType: Int, stateCarried: Boolean): LiveData<BaseRefreshData<WinningRecordBean>> {
        // Same pattern as awardList, but the state events go to awardOrderListState.
        return httpRefreshEmit(awardOrderListState, stateCarried) {
            mRepository.awardOrderList(page, luckType)
        }
    }
}
