/*
 * Loads one VipDetailsEntity for the VIP details contract through a single stateless request.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.VipDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.VipDetailsContract
import io.reactivex.Observable

class VipDetailsModel : VipDetailsContract.Model {
    /**
     * id goes unchanged to vipDetails. Each call builds a new ApiServicer through HttpManager
     * instead of reusing one.
     */
    override fun getVipDetails(id: Int): Observable<BaseResponseEntity<VipDetailsEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).vipDetails(id).compose(RxHelper.io_main())
    }
}
