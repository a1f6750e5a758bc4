/*
 * Fetches one page of bill list entries for a month by forwarding month and page to
 * ApiServicer.hxbBillList and returning the Observable composed with RxHelper.io_main();
 * subscribing is left to the caller.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.norrorel.modulemain.mine.mvp.contract.BillListContract
import io.reactivex.Observable

class BillListModel : BillListContract.Model {
    override fun getData(month: String, page: Int): Observable<BaseResponseEntity<BillListEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbBillList(month, page).compose(RxHelper.io_main())
    }


}
