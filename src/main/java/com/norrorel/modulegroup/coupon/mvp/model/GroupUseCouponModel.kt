/*
 * Builds the two coupon requests on GroupApiService through HttpManager. Each is returned already
 * composed with RxHelper.io_main() for the presenter to subscribe to. Nothing is cached here, so
 * every call makes a new request.
 */
package com.norrorel.modulegroup.coupon.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponTitleEntity
import com.norrorel.modulegroup.coupon.mvp.contract.GroupUseCouponContract

import io.reactivex.Observable

class GroupUseCouponModel:GroupUseCouponContract.Model {
    override fun loadTabNum(): Observable<BaseResponseEntity<GroupUseCouponTitleEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java).getUseCouponTabNum()
            .compose(RxHelper.io_main())
    }

    override fun loadUseCoupon(
        order_type: String,
        page: String
    ): Observable<BaseResponseEntity<List<GroupUseCouponEntity>>> {
        // A fixed "2" goes first, ahead of the caller's order type and page, which arrive already
        // as strings.
        return HttpManager.instance.createApi(GroupApiService::class.java).getUseCouponData("2",order_type, page)
            .compose(RxHelper.io_main())
    }
}
