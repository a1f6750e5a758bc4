/*
 * Loads one sorted page of recommended goods by calling getRecommendList on a MallApiService from
 * HttpManager.instance and composing RxHelper.io_main(). The same call backs
 * MallHomeModel.getRecommendData.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.mvp.contact.MallRecommendContract
import io.reactivex.Observable

class MallRecommendModel : MallRecommendContract.Model {

    /**
     * search_sort and page are forwarded unchanged, as Strings.
     */
    override fun loadData(
        search_sort: String,
        page: String
    ): Observable<BaseResponseEntity<List<MallRecommendEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getRecommendList(
            search_sort, page
        ).compose(RxHelper.io_main())
    }
}
