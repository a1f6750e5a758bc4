/*
 * Issues the category and group-goods network calls. Each call asks HttpManager for an
 * AbroadService API and returns its BaseBean-wrapped response. Both functions suspend, so callers
 * must run them from a coroutine.
 */
package com.norrorel.modulebuyabroad.mvvm.special.group

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.AbroadCateGoryBean
import com.norrorel.modulebuyabroad.bean.GroupBean

class GroupViewRepository {

    suspend fun firstCategory(): BaseBean<List<AbroadCateGoryBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .firstCategory()
    }

    suspend fun pinkGoods(cateGoryId: String?, page: Int): BaseBean<List<GroupBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .pinkGoodsList(cateGoryId, page)
    }
}
