/*
 * Wraps the cart, address, order and favorite endpoints of AbroadService as suspend calls. Each
 * call builds the service through the HttpManager singleton and returns the server's BaseBean
 * envelope as is. The class holds no state, so any order of calls, such as loading the cart before
 * updating, removing or ordering by cart ids, is left to the caller.
 */
package com.norrorel.modulebuyabroad.mvvm.cart

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.google.gson.Gson
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.AbroadCartBean
import com.norrorel.modulebuyabroad.bean.AddFavoriteBean
import com.norrorel.modulebuyabroad.bean.CreateOrderBean
import com.norrorel.modulebuyabroad.bean.GuessLikeBean

class AbroadCartRepository {
    suspend fun cartData(): BaseBean<List<AbroadCartBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).goodsCart()
    }

    suspend fun updateCart(cartId: Int, goodsAmount: Int): BaseBean<Any> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .updateCart(cartId, goodsAmount)
    }

    /**
     * The ids travel as one nullable String passed straight through, so combining several ids into
     * it is the caller's job.
     */
    suspend fun removeCartGoods(cartIds: String?): BaseBean<Any> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .removeCartGoods(cartIds)
    }

    suspend fun guessLike(page: Int): BaseBean<List<GuessLikeBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).guessLike(page)
    }

    suspend fun addressLise(): BaseBean<List<AbroadAddressListBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).addressList()
    }

    /**
     * All three arguments are forwarded as given, null included; the order result comes back
     * inside the BaseBean.
     */
    suspend fun createOrder(
        addressId: String?, cartIds: String?, remark: String?
    ): BaseBean<CreateOrderBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .createOrder(addressId, cartIds, remark)
    }

    /**
     * The list is serialized with a new Gson instance, so the service receives one JSON string (an
     * empty list becomes "[]") rather than a list.
     */
    suspend fun addFavorite(goodsIds: List<AddFavoriteBean>): BaseBean<Any> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .addFavorite(Gson().toJson(goodsIds))
    }
}
