/*
 * Thin suspend wrappers that each create the GroupApiService proxy through the HttpManager
 * singleton and return its BaseBean reply unchanged, covering shop details, shop favorite and
 * unfavorite, the shop's goods-praise list and praising one goods item. Nothing is cached or
 * checked here, so callers handle the BaseBean status and any thrown network error.
 */
package com.norrorel.modulegroup.shop_details

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.home.entity.RecommendGoods

class GroupShopDetailsRepository : BaseRepository() {

    suspend fun getShopDetails(shop_id: String?): BaseBean<GroupShopDetailsEntity> =
        HttpManager.getInstance()
            .createApi(GroupApiService::class.java)
            .shopDetails(shop_id)

    suspend fun collectShop(
        collect_type: String?,
        module_type: String?,
        form_id: String?
    ): BaseBean<GroupCollectIdEntity> =
        HttpManager.getInstance()
            .createApi(GroupApiService::class.java)
            .favorite(collect_type, module_type, form_id)

    /**
     * collect_ids is passed through as one string, so several ids must be joined by the caller in
     * whatever form the API expects.
     */
    suspend fun cancelCollect(collect_ids: String?): BaseBean<Any> =
        HttpManager.getInstance()
            .createApi(GroupApiService::class.java)
            .unFavorite(collect_ids)

    suspend fun goodsPraiseList(shopId: String?): BaseBean<List<RecommendGoods>> =
        HttpManager.getInstance()
            .createApi(GroupApiService::class.java)
            .goodsPraiseList(shopId)

    suspend fun goodsPraise(goodsId: String?): BaseBean<Any> = HttpManager.getInstance()
        .createApi(GroupApiService::class.java)
        .praiseGoods(goodsId)

}
