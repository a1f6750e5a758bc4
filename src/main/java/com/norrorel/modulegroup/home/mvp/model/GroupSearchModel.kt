/*
 * Supplies the data for the group-buying search screen as Observables. Each method gets the
 * GroupApiService from HttpManager, calls one endpoint and composes RxHelper.io_main(). Nothing is
 * subscribed here, so the caller starts each request.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupSearchEntity
import com.norrorel.modulegroup.home.entity.GroupSearchHotEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupSearchContract

import io.reactivex.Observable

/**
 *  团购搜索界面Model
 */
class GroupSearchModel : GroupSearchContract.Model {

    /**
     * Takes no arguments. The hot entries come back as a list of GroupSearchHotEntity wrapped in
     * BaseResponseEntity.
     */
    override fun loadHot(): Observable<BaseResponseEntity<List<GroupSearchHotEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getSearchHot()
            .compose(RxHelper.io_main())
    }

    /**
     * All three parameters are strings passed to the endpoint unchanged and in this order, page
     * included, so any number formatting is the caller's job.
     */
    override fun loadSearchContent(
        keyword: String,
        sort_type: String,
        page: String
    ): Observable<BaseResponseEntity<List<GroupSearchEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .loadSearchContent(keyword, sort_type, page)
            .compose(RxHelper.io_main())
    }

}
