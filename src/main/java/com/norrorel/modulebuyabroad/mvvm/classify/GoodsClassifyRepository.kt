/*
 * Forwards category browsing requests to AbroadService, obtained through the HttpManager
 * singleton, and returns its BaseBean responses unchanged. Paging for classifyGoods is driven by
 * the caller's page and size, and the response wraps a BaseRefreshData page.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseRefreshData
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.AbroadHomeCateGorySecondBean
import com.norrorel.modulebuyabroad.bean.ClassifyGoodsBean

class GoodsClassifyRepository {
    suspend fun classifyGoods(
        categoryId: String?,
        searchSort: Int, page: Int, size: Int
    ): BaseBean<BaseRefreshData<ClassifyGoodsBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .classifyGoods(categoryId, searchSort, page, size)
    }

    /**
     * Takes the category id as an Int, while classifyGoods takes a nullable String.
     */
    suspend fun firstCategorySecond(cateGroyId: Int): BaseBean<List<AbroadHomeCateGorySecondBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .firstCategorySecond(cateGroyId)
    }
}
