/*
 * Fetches store payment data over HTTP. Each suspend call creates the ApiServicer through the
 * shared HttpManager and returns its wrapped BaseBean result unchanged, so callers must run it
 * inside a coroutine, as StorePaymentViewModel does through httpEmit.
 */
package com.norrorel.modulemain.home.activity

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.bean.PlatformCouponBean
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity

class StorePaymentRepository : BaseRepository() {

    suspend fun storePaymentShopData(shopId: String): BaseBean<StorePaymentShopEntity> =
        HttpManager.getInstance().createApi(ApiServicer::class.java).storePaymentShopData(shopId)


    suspend fun platFormCoupon(totalFee: String, shopId: String): BaseBean<PlatformCouponBean> =
        HttpManager.getInstance()
            .createApi(ApiServicer::class.java)
            .platFormCoupon(totalFee, shopId)

}
