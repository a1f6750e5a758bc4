/*
 * Fetches the shopping cart by calling goodsCart on an AbroadService built by HttpManager,
 * suspending until the response arrives.
 */
package com.norrorel.modulebuyabroad

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.bean.AbroadCartBean

class AbroadMainRepository  {

    //购物车
    suspend fun cartData(): BaseBean<List<AbroadCartBean>> =
        HttpManager.getInstance().createApi(AbroadService::class.java).goodsCart()
}
