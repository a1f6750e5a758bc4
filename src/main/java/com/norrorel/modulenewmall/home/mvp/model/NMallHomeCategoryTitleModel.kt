/*
 * Fetches the second-level categories under a given category id via getSecondCategory for the
 * category title contract, wrapped by RxHelper.io_main().
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeCategoryTitleContract
import io.reactivex.Observable

class NMallHomeCategoryTitleModel : NMallHomeCategoryTitleContract.Model {
    /**
     * Makes the same request as NMallHomeSecondModel.loadSecondCategoryData, and category_id is
     * forwarded even when null.
     */
    override fun loadSeacondCategory(category_id: String?): Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Category>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getSecondCategory(category_id).compose(RxHelper.io_main())

    }

}
