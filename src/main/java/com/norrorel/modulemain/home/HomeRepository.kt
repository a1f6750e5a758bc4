/*
 * Thin suspend wrappers that build ApiServicer through HttpManager on every call and return the
 * server's BaseBean unchanged. Network errors propagate to the caller.
 */
package com.norrorel.modulemain.home

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.entity.HomeEntity

class HomeRepository {

    suspend fun homeIndex(page: Int, type: Int): BaseBean<List<HomeEntity>> =
        HttpManager.getInstance().createApi(ApiServicer::class.java).newIndex(page, type)

    suspend fun ignoreRecommend(ignoreId: String, ignoreType: String): BaseBean<Any> =
        HttpManager.getInstance().createApi(ApiServicer::class.java).ignoreRecommend(ignoreId, ignoreType)

}
