/*
 * Fetches one shop order's details by Int order_id through ApiServicer.hxbShopOrderDetails and
 * returns the Observable after RxHelper.io_main(), so the caller receives an
 * HxbShopOrderDetailsEntity wrapped in BaseResponseEntity.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbShopOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.BillDetailsContract
import io.reactivex.Observable

/**
 * 账单详情
 */
class BillDetailsModel : BillDetailsContract.Model {
    override fun getData(order_id: Int): Observable<BaseResponseEntity<HxbShopOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .hxbShopOrderDetails(order_id)
            .compose(RxHelper.io_main())
    }
}
