/*
 * Supplies the group zone screen with its tabs and with the group goods under each tab. Both are
 * fetched through MarketApiService and returned after RxHelper.io_main().
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGroupZoneContract
import io.reactivex.Observable

class NGroupZoneModel : NGroupZoneContract.Model {
    /**
     * Reuses the same argument-free getFirstCategory call as NMallHomeModel.loadTitleData.
     */
    override fun loadTabData(): Observable<BaseResponseEntity<List<NMallHomeEntity>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getFirstCategory().compose(RxHelper.io_main())
    }

    /**
     * Calls getGroupCategoryGoods, which takes no sort argument, unlike getCategoryGoods.
     */
    override fun loadCategoryGoods(category_id: String?, page: String?): Observable<BaseResponseEntity<List<NGroupZoneEntity>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getGroupCategoryGoods(category_id, page).compose(RxHelper.io_main())
    }

}
