/*
 * Builds the two group-collection requests from GroupApiService through HttpManager. The integer
 * type is converted to a string, so 2 is sent as "2", and each Observable gets RxHelper.io_main
 * applied before it reaches the presenter's subscriber.
 */
package com.norrorel.modulegroup.collect.mvp.collect

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.collect.entity.GroupCollectEntity
import io.reactivex.Observable

class GroupCollectModel :GroupCollectContract.Model{

    override fun loadData(page: String, type: Int): Observable<BaseResponseEntity<List<GroupCollectEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java).getCollectList(page,type.toString()).compose(RxHelper.io_main())
    }

    override fun del(ids: String,collectType:String): Observable<BaseResponseEntity<Any>> {
        return  HttpManager.instance.createApi(GroupApiService::class.java).delCollect(ids,collectType).compose(RxHelper.io_main())
    }

}
