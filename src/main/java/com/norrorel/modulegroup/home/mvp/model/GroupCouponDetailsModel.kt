/*
 * Loads the detail page for a group-buy coupon and lets the user collect or uncollect it. Each
 * method calls one GroupApiService endpoint and composes RxHelper.io_main() onto it.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupCouponDetailsContract

import io.reactivex.Observable

/**
 * Holds no state, so collect and cancelCollect can be called repeatedly.
 */
class GroupCouponDetailsModel : GroupCouponDetailsContract.Model{
    /**
     * Calls the same collect and cancelCollect endpoints as GroupGoodsDetailsModel. Any change in
     * the service affects both models.
     */
    override fun collect(
        collect_type: String?,
        module_type: String?,
        form_id: String?
    ): Observable<BaseResponseEntity<GroupCollectIdEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .collect(collect_type, module_type, form_id)
            .compose(RxHelper.io_main())
    }

    override fun cancelCollect(collect_ids: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .cancelCollect(collect_ids)
            .compose(RxHelper.io_main())
    }

    override fun loadData(
        goods_id: String?
    ): Observable<BaseResponseEntity<GroupGoodsDetailsEntity>> {
        // Even though this is the coupon screen, it calls getGoodsDetails with the id it was
        // given.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getGoodsDetails(goods_id)
            .compose(RxHelper.io_main())
    }
}
