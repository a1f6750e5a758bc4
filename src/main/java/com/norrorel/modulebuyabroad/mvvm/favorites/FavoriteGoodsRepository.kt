/*
 * Forwards favorites paging and deletion calls to AbroadService, which it gets from HttpManager on
 * each call, and returns the BaseBean response unchanged.
 */
package com.norrorel.modulebuyabroad.mvvm.favorites

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.FavoriteGoodsBean

class FavoriteGoodsRepository {

    suspend fun favoriteList(page: Int): BaseBean<List<FavoriteGoodsBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .favoriteList(page)
    }

    /**
     * collectIds is passed through as given; the view model sends a comma-joined id list.
     */
    suspend fun deleteFavorite(collectIds: String?): BaseBean<Any> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .delFavorite(collectIds)
    }
}
