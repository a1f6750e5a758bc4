/*
 * Fetches HxbUserOrderDetailsEntity for one order id from hxbUserOrderDetails, applying
 * RxHelper.io_main(). This endpoint is separate from the hxbOrderDetails that HxbOrderDetailsModel
 * uses, and the model keeps no state.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbUserOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbUserOrderDetailsContract

import io.reactivex.Observable

class HxbUserOrderDetailsModel:HxbUserOrderDetailsContract.Model {
    override fun getData(order_id: Int): Observable<BaseResponseEntity<HxbUserOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbUserOrderDetails(order_id).compose(
            RxHelper.io_main())
    }
}
