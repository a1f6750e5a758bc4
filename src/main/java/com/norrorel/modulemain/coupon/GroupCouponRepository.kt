/*
 * Fetches coupon data through the ApiServicer that HttpManager creates. Each suspend call maps to
 * one endpoint and returns its BaseBean-wrapped response.
 */
package com.norrorel.modulemain.coupon

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.bean.AllCouponEntity
import com.norrorel.modulemain.bean.CouponTabEntity

class GroupCouponRepository : BaseRepository() {
    /**
     * The caller's coupon type arrives here as use_type, and the page goes out as a string.
     */
    suspend fun allCouponList(
        status: Int, use_type: Int,
        page: String
    ): BaseBean<List<AllCouponEntity>> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java)
            .allCouponList(
                status, use_type,
                page
            )
    }

    suspend fun allCouponTab(
        couponType: Int
    ): BaseBean<CouponTabEntity> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java)
            .allCouponTab(couponType)
    }
}
