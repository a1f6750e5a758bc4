/*
 * Backs the group zone screen. loadTabData fetches the category list, and loadCategoryGoods
 * fetches one page of goods for a chosen category. Both go through a MallApiService from
 * HttpManager.instance and RxHelper.io_main().
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity
import com.norrorel.modulemall.home.mvp.contact.MallGroupZoneContract
import io.reactivex.Observable

class MallGroupZoneModel : MallGroupZoneContract.Model {
    override fun loadTabData(): Observable<BaseResponseEntity<List<MallGroupZoneCategoryEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getGroupCategory()
            .compose(RxHelper.io_main())

    }

    /**
     * category_id and page pass through unchanged, with no check for empty values.
     */
    override fun loadCategoryGoods(category_id: String,page: String): Observable<BaseResponseEntity<List<MallGroupZoneEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getGroupCategoryGoods(category_id,page)
            .compose(RxHelper.io_main())
    }
}
