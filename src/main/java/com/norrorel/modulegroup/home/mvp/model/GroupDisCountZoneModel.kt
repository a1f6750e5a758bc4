/*
 * Loads one page of discount-zone goods by forwarding a selection type and a page to a single
 * endpoint.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupDiscountZoneEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupDiscountContract

import io.reactivex.Observable

/**
 * Describe:团购优惠专区
 *
 */
class GroupDisCountZoneModel : GroupDiscountContract.Model{
    override fun loadDiscountData(
        selectType: String?,
        page: String?
    ): Observable<BaseResponseEntity<MutableList<GroupDiscountZoneEntity>>> {
        // Both arguments may be null and reach disCountGoods unchanged.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .disCountGoods(selectType, page)
            .compose(RxHelper.io_main())
    }
}
