/*
 * Fetches one group-buy order detail by order id through the ApiService from HttpManager,
 * suspending until the BaseBean-wrapped response arrives.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.en.moduleorder.ApiService
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity

/**
 *
 * 拼团订单详情
 */

class GroupBuyDetailsRepository : BaseRepository() {
    suspend fun groupBuyOrderDetail(orderId: String): BaseBean<GroupBuyOrderDetailEntity> {
        return HttpManager.getInstance().createApi(ApiService::class.java)
            .groupBuyOrderDetail(orderId)
    }
}
