/*
 * Fetches one page of hot-selling goods by creating the AbroadService API through HttpManager and
 * calling its suspend sellLikeHotCakes with the given page and size.
 */
package com.norrorel.modulebuyabroad.mvvm.special.sell_like_hot_cakes

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesBean

class SellLikeHotCakesRepository {

    suspend fun sellLikeHotCakes(page: Int, size: Int): BaseBean<SellLikeHotCakesBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .sellLikeHotCakes(page, size)
    }

}
