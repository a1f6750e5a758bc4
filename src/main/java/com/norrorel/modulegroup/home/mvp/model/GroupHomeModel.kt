/*
 * Supplies the group-buy home screen: one call returns the whole home payload and another returns
 * a page of recommendations. Each call goes through a fresh GroupApiService lookup.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupHomeEntity
import com.norrorel.modulegroup.home.entity.GroupHomeRecommendEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupHomeContract

import io.reactivex.Observable

/**
 * Describe:团购首页
 *
 */
class GroupHomeModel : GroupHomeContract.Model{
    /**
     * Takes no parameters and returns a single GroupHomeEntity rather than a list.
     */
    override fun getGroupHomeData(): Observable<BaseResponseEntity<GroupHomeEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getGroupHomeData()
            .compose(RxHelper.io_main())
    }

    override fun getRecommendData(
        sort_type: String?,
        page: String?
    ): Observable<BaseResponseEntity<MutableList<GroupHomeRecommendEntity>>> {
        // sort_type and page are nullable and reach getGroupHomeRecommend in that order.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getGroupHomeRecommend(sort_type,page)
            .compose(RxHelper.io_main())
    }
}
