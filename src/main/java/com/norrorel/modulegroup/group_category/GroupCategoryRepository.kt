/*
 * Fetches group category data over HTTP. Each suspend call gets a GroupApiService client from
 * HttpManager and returns the service's BaseBean response unchanged, so callers must unwrap it
 * themselves.
 */
package com.norrorel.modulegroup.group_category

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity

class GroupCategoryRepository : BaseRepository() {
    suspend fun loadSecondCategory(categoryId: String?): BaseBean<List<GroupTagEntity>> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java)
            .secondCategory(categoryId)
    }

    /**
     * Sort type and page arrive already converted to strings, and null arguments go to the service
     * as null.
     */
    suspend fun loadCategoryGoods(
        categoryId: String?,
        sortType: String?,
        page: String?
    ): BaseBean<List<GroupCategoryEntity>> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java)
            .categoryGoods(categoryId, sortType, page)
    }
}
