/*
 * Model for the VIP store header: it asks the API for one shop's details and returns the
 * Observable for a presenter to subscribe to.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.GroupShopDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.VipTopContract
import io.reactivex.Observable

/**
 *vip门店顶部
 */
class VipTopModel : VipTopContract.Model {



    override fun getStoreVipTop(shopId: Int): Observable<BaseResponseEntity<GroupShopDetailsEntity>> {
        // shopId goes unchanged to shopDetails, so the header is filled from a
        // GroupShopDetailsEntity. The stream is composed with RxHelper.io_main().
        return HttpManager.instance.createApi(ApiServicer::class.java).shopDetails(shopId)
            .compose(RxHelper.io_main())
    }
}
