/*
 * Fetches one page of today's sale goods through the HttpManager-created AbroadService and returns
 * the raw BaseBean wrapper unchanged.
 */
package com.norrorel.modulebuyabroad.mvvm.special.today_sale

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesBean

class TodaySaleRepository {

    suspend fun todaySale(page:Int, size:Int):BaseBean<SellLikeHotCakesBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).todaySale(page,size)
    }
}
