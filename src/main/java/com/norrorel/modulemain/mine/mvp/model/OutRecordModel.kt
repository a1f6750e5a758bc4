/*
 * Requests VIP records for the out-record contract through a single stateless call.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.OutRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.OutRecordContract
import io.reactivex.Observable

class OutRecordModel : OutRecordContract.Model {
    /**
     * page, size, shop_id and type pass straight to getVipRecord. The response wraps a single
     * OutRecordEntity rather than a list.
     */
    override fun getVipRecordList(page: Int, size: Int, shop_id: Int, type: Int): Observable<BaseResponseEntity<OutRecordEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getVipRecord(page, size, shop_id, type).compose(
                RxHelper.io_main())
    }
}
