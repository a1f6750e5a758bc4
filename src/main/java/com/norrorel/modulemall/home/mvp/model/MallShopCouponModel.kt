/*
 * Wraps two MallApiService requests for a shop's coupons, listing them page by page and claiming
 * one by coupon_id. Each is returned as an Observable composed with RxHelper.io_main() for a
 * presenter to subscribe to, and the class keeps no state.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallShopCouponEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopCouponContract
import io.reactivex.Observable

class MallShopCouponModel : MallShopCouponContract.Model {
    /**
     * The payload type is Any, so callers can rely only on the response wrapper.
     */
    override fun receiveCoupon(coupon_id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .receiveCoupon(coupon_id)
                .compose(RxHelper.io_main())
    }

    override fun loadData(shop_id: String, page: String): Observable<BaseResponseEntity<List<MallShopCouponEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getShopCoupon(shop_id, page)
                .compose(RxHelper.io_main())
    }
}
