/*
 * Lists and deletes the user's saved collection items through ApiServicer, returning Observables
 * composed with RxHelper.io_main() for the caller to subscribe to.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.CollectEntity
import com.norrorel.modulemain.mine.mvp.contract.CollectContract
import io.reactivex.Observable

class CollectModel : CollectContract.Model {
    /**
     * ids is one string, so several items must already be combined by the caller; collectType is
     * forwarded alongside it.
     */
    override fun del(ids: String, collectType: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).delCollect(ids, collectType).compose(RxHelper.io_main())
    }

    /**
     * type is an Int while page and module are strings; all three go to getCollectList as given.
     */
    override fun loadData(page: String, type: Int, module: String): Observable<BaseResponseEntity<List<CollectEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getCollectList(page, type, module).compose(RxHelper.io_main())
    }
}
