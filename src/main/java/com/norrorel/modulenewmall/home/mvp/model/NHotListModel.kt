/*
 * Fetches one page of the hot list through MarketApiService.getHotList and returns the
 * NHotListEntity response after the RxHelper.io_main() transformer.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NHotListEntity
import com.norrorel.modulenewmall.home.mvp.contract.NHotListContract
import io.reactivex.Observable

class NHotListModel : NHotListContract.Model {
    /**
     * The page arrives as one entity rather than a list, and page is forwarded unchanged.
     */
    override fun loadData(page: String?): Observable<BaseResponseEntity<NHotListEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getHotList(page).compose(RxHelper.io_main())
    }

}
