/*
 * Backs the group-buying zone. One method fetches the category tags and the other fetches a page
 * of items for a chosen tag and sort. Both go through GroupApiService and compose
 * RxHelper.io_main(), and they share no state.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.GroupTagEntity
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupGroupZoneEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupGroupZoneContract

import io.reactivex.Observable

/**
 * Describe:拼团专区
 *
 */
class GroupGroupZoneModel : GroupGroupZoneContract.Model{
    /**
     * Takes no arguments, so the tag list does not depend on the caller.
     */
    override fun loadTag(): Observable<BaseResponseEntity<MutableList<GroupTagEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getPingGroupCategory()
            .compose(RxHelper.io_main())
    }

    override fun loadData(
        category_id: String?,
        search_sort: String?,
        page: String?
    ): Observable<BaseResponseEntity<MutableList<GroupGroupZoneEntity>>> {
        // category_id, search_sort and page are nullable Strings and are forwarded unchanged to
        // getPingGroupData.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getPingGroupData(category_id, search_sort, page)
            .compose(RxHelper.io_main())
    }
}
