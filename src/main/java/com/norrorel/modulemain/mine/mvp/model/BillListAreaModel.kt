/*
 * Fetches area-level bill data by building an ApiServicer through HttpManager.instance, calling
 * hxbBillAreaList and returning the Observable after composing it with RxHelper.io_main(); nothing
 * is subscribed here.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbBillAreaEntity
import com.norrorel.modulemain.mine.mvp.contract.BillListAreaContract
import io.reactivex.Observable

class BillListAreaModel : BillListAreaContract.Model {
    /**
     * month and page are passed through unchanged, with no check here.
     */
    override fun getDataArea(month: String, page: Int): Observable<BaseResponseEntity<HxbBillAreaEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbBillAreaList(month, page)
                .compose(RxHelper.io_main())
    }
}
