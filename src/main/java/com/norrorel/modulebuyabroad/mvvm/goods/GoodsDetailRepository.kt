/*
 * Wraps the goods-detail network calls: each suspend method gets an AbroadService API from
 * HttpManager.instance.createApi and forwards its arguments to the matching endpoint, returning
 * the BaseBean as received. The class holds no state, so its methods can be called in any order,
 * and each call goes through createApi again.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.google.gson.Gson
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.bean.AddCartBean
import com.norrorel.modulebuyabroad.bean.AddFavoriteBean
import com.norrorel.modulebuyabroad.bean.CommentListBean
import com.norrorel.modulebuyabroad.bean.GoodsCommentBean

class GoodsDetailRepository {

    /**
     * goodsId and sceneId go through exactly as given, nulls included, since nothing here checks
     * them.
     */
    suspend fun goodsDetails(goodsId: String?, sceneId: String?): BaseBean<AbroadGoodsDetailsBean> {
        return HttpManager.instance.createApi(AbroadService::class.java).goodsDetails(goodsId, sceneId)
    }

    suspend fun addressLise(): BaseBean<List<AbroadAddressListBean>> {
        return HttpManager.instance.createApi(AbroadService::class.java).addressList()
    }

    /**
     *  orderNow  是否立即购买
     */
    suspend fun addCart(goodsId: String?, goodsAmount: Int, orderNow: Int, secKillSceneId: String?): BaseBean<AddCartBean> {
        // orderNow is sent as an Int flag rather than a Boolean, and the four values are passed in
        // the same order the service method takes them.
        return HttpManager.instance.createApi(AbroadService::class.java).addCart(goodsId, goodsAmount, orderNow, secKillSceneId)
    }

    suspend fun createPink(goodsId: String?, goodsAmount: Int): BaseBean<AddCartBean> {
        return HttpManager.instance.createApi(AbroadService::class.java).createPink(goodsId, goodsAmount)
    }

    /**
     *  goodsId	string
     *  商品ID
     *  goodsAmount integer($int32)
     *      商品数量
     */
    suspend fun addendPink(goodsId: String?, goodsAmount: Int, pinkId: Int): BaseBean<AddCartBean> {
        // The name here is addendPink, but it forwards to the service's attendPink, with pinkId
        // sent as the third argument.
        return HttpManager.instance.createApi(AbroadService::class.java).attendPink(goodsId, goodsAmount, pinkId)
    }

    suspend fun addFavorite(goodsIds: List<AddFavoriteBean>): BaseBean<Any> {
        // The list is turned into a single JSON string with Gson before sending, so an empty list
        // is sent as "[]".
        return HttpManager.instance.createApi(AbroadService::class.java).addFavorite(Gson().toJson(goodsIds))
    }

    /**
     * collectIds is forwarded as one string; any splitting of several ids is left to the caller
     * and the service.
     */
    suspend fun deleteFavorite(collectIds: String?): BaseBean<Any> {
        return HttpManager.instance.createApi(AbroadService::class.java).delFavorite(collectIds)
    }

    suspend fun commentList(goodsId: String?, commentType: Int ,page: Int): BaseBean<List<CommentListBean>> {
        // page is passed along unchanged, so which page number comes first is set by the caller.
        return HttpManager.instance.createApi(AbroadService::class.java).commentList(goodsId, commentType, page)
    }

    suspend fun commentTitle(goodsId: String?): BaseBean<GoodsCommentBean> {
        // The comment header data comes from the service's goodsCommType endpoint.
        return HttpManager.instance.createApi(AbroadService::class.java).goodsCommType(goodsId)
    }

}
