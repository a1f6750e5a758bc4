/*
 * Fetches one page of group-buy coupons from GroupApiService through HttpManager. The status type
 * is sent as a string, so 1 becomes "1", and RxHelper.io_main is applied before the Observable is
 * returned.
 */
package com.norrorel.modulegroup.collect.mvp.coupon

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.collect.entity.MyGrouponEntity
import io.reactivex.Observable

class GroupCouponModel :GroupCouponContract.Model{
    override fun loadData(page: String, type: Int): Observable<BaseResponseEntity<List<MyGrouponEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java).getGrouponList(page,type.toString()).compose(RxHelper.io_main())
    }


}
