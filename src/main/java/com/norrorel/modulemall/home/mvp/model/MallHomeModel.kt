/*
 * Loads the mall home screen's data: the home payload, a sorted page of recommended goods and a
 * sorted page of adverts. Each method is one MallApiService call from HttpManager.instance,
 * composed with RxHelper.io_main() and returned unsubscribed.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallHomeEntity
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.mvp.contact.MallHomeContract
import io.reactivex.Observable

class MallHomeModel : MallHomeContract.Model {
    override fun getHomedata(): Observable<BaseResponseEntity<MallHomeEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getHomeData()
            .compose(RxHelper.io_main())
    }

    /**
     * Calls the same getRecommendList endpoint as MallRecommendModel.loadData with the same two
     * arguments.
     */
    override fun getRecommendData(search_sort: String, page: String): Observable<BaseResponseEntity<List<MallRecommendEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getRecommendList(
            search_sort, page
        ).compose(RxHelper.io_main())
    }

    /**
     * Adverts come back as MallRecommendEntity items, the same type that getRecommendData returns.
     */
    override fun getAdvertData(search_sort: String, page: String): Observable<BaseResponseEntity<List<MallRecommendEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getAdvertList(search_sort, page)
            .compose(RxHelper.io_main())
    }

}
