/*
 * Fetches lottery prize data. Each suspend method gets a GroupApiService from HttpManager on every
 * call and returns its wrapped, paged response unchanged, so callers must run them inside a
 * coroutine.
 */
package com.norrorel.modulegroup.lottery

import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseRefreshData
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.bean.AwardListBean
import com.norrorel.modulegroup.bean.WinningRecordBean

class LotteryRepository: BaseRepository() {

    /**
     * The parameters are passed to the API call in the same order.
     */
    suspend fun awardList(page : Int,luckType: Int,luckGoodsType: Int): BaseBean<BaseRefreshData<AwardListBean>> = HttpManager.getInstance().createApi(
        GroupApiService::class.java
    ).awardList(page, luckType, luckGoodsType)

    /**
     * 中奖订单
     */
    suspend fun awardOrderList(page : Int,luckType: Int): BaseBean<BaseRefreshData<WinningRecordBean>> = HttpManager.getInstance()
        .createApi(GroupApiService::class.java).awardOrderList(page, luckType)
}
