/*
 * Loads the abroad-shopping home, guess-like, category and category-goods data by calling the
 * matching suspend endpoints of AbroadService through HttpManager. Each method returns the
 * BaseBean response unchanged for the view model to unwrap, and must be called from a coroutine.
 */
package com.norrorel.modulebuyabroad.mvvm.home

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.AbroadCateGoryBean
import com.norrorel.modulebuyabroad.bean.AbroadIndexHomeBean
import com.norrorel.modulebuyabroad.bean.CategoryGoodsBean
import com.norrorel.modulebuyabroad.bean.GuessLikeBean

class HomeRepository {

    suspend fun homeData(): BaseBean<AbroadIndexHomeBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).homeData()
    }

    suspend fun guessLike(page: Int): BaseBean<List<GuessLikeBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).guessLike(page)
    }

    /**
     * This is backed by the firstCategory endpoint of the service.
     */
    suspend fun cateGory():BaseBean<List<AbroadCateGoryBean>>
    {
        return HttpManager.getInstance().createApi(AbroadService::class.java).firstCategory()
    }

    /**
     * A null cateGoryId is passed on as is, and searchSort and page reach the service without
     * checks.
     */
    suspend fun categoryGoods(cateGoryId: String?,searchSort:Int,page: Int):BaseBean<CategoryGoodsBean>{
        return HttpManager.getInstance().createApi(AbroadService::class.java).cateGoryGoods(cateGoryId,searchSort,page)
    }
}
