/*
 * Wraps the coupon, lottery, earnings and follow-account endpoints of ApiServicer as suspend
 * calls. Each method gets an ApiServicer from HttpManager and returns the server's BaseBean
 * unchanged, leaving error and state handling to the caller.
 */
package com.norrorel.modulemain

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.bean.AvailableCouponBean
import com.norrorel.modulemain.bean.CashCouponsBean
import com.norrorel.modulemain.bean.InviteeChangeBean
import com.norrorel.modulemain.bean.LotteryResultBean

/**
 * Used by MainViewModel.
 */
class MainRepository {
    /**
     * 用戶添加優惠券
     *
     * @param platId 平台ID（商品ID）
     */
    suspend fun addUserCoupon(platId: String): BaseBean<Any> {
        // Gets the API from HttpManager on every call instead of keeping one, so the repository
        // holds no state of its own.
        return HttpManager.getInstance().createApi(ApiServicer::class.java).addUserCoupon(platId)
    }

    /**
     * 获取所有可用优惠券
     */
    suspend fun availableCoupon(): BaseBean<List<AvailableCouponBean>> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).availableCoupon()
    }

    /**
     * 抽奖
     */
    suspend fun lotteryResult(termId: String): BaseBean<LotteryResultBean> {
        // termId is passed through as given; nothing here checks it for blank.
        return HttpManager.getInstance().createApi(ApiServicer::class.java).lotteryResult(termId)
    }
    /**
     * 获取优惠券收益
     */
    suspend fun cashCoupons(): BaseBean<CashCouponsBean> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).cashCoupons()
    }
    /**
     * 关注微信公众号
     */
    suspend fun inviteeChange(): BaseBean<InviteeChangeBean> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).inviteeChange()
    }


}
