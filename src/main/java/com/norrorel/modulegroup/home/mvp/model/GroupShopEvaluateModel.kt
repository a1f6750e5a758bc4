/*
 * Feeds the shop review screen. One call fetches the counts shown on the review title, keyed by
 * type and id. Two paged calls fetch review lists, one keyed by shop and one by goods, and both
 * are filtered by comment_type. All three use HttpManager's GroupApiService with
 * RxHelper.io_main() and return Observables that are not yet subscribed.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopEvaluateContract

import io.reactivex.Observable

/**
 *  店铺详情评价界面Model
 */
class GroupShopEvaluateModel : GroupShopEvaluateContract.Model {
    /**
     * type and id go to getShopEvaluateNum in that order. The counts come back as one
     * GroupEvaluateNumEntity, not as a list.
     */
    override fun loadEvaluateTitleNum(
        type: String,
        id: String
    ): Observable<BaseResponseEntity<GroupEvaluateNumEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getShopEvaluateNum(type, id)
            .compose(RxHelper.io_main())
    }

    override fun loadShopEvaluate(
        shop_id: String,
        comment_type: String,
        page: String
    ): Observable<BaseResponseEntity<List<GroupEvaluateEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getShopEvaluate(shop_id, comment_type, page)
            .compose(RxHelper.io_main())
    }

    /**
     * Matches loadShopEvaluate but calls getGoodsEvaluate with goods_id. It returns the same
     * GroupEvaluateEntity list type, so both lists can be shown the same way.
     */
    override fun loadGoodsEvaluate(
        goods_id: String,
        comment_type: String,
        page: String
    ): Observable<BaseResponseEntity<List<GroupEvaluateEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getGoodsEvaluate(goods_id, comment_type, page)
            .compose(RxHelper.io_main())
    }
}
