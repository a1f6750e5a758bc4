/*
 * Loads the impression data for a shop and follows it or cancels a collect. Following and
 * cancelling use the same followShop and cancelCollectGoods calls as MallShopDetailsModel. Every
 * method returns an Observable built from a new MallApiService handle and composed with
 * RxHelper.io_main(), leaving subscription to the presenter.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallShopImpressionEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopImpressionContract
import io.reactivex.Observable

class MallShopImpressionModel : MallShopImpressionContract.Model {
    override fun followShopStatus(collect_type: String, module_type: String, form_id: String): Observable<BaseResponseEntity<MallCollectEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .followShop(collect_type, module_type, form_id)
                .compose(RxHelper.io_main())
    }

    override fun onCancelCollect(collect_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .cancelCollectGoods(collect_ids)
                .compose(RxHelper.io_main())
    }

    /**
     * Only this method differs from the details model: it calls getShopImpressionData instead of
     * getShopDetails.
     */
    override fun loadData(shop_id: String): Observable<BaseResponseEntity<MallShopImpressionEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getShopImpressionData(shop_id)
                .compose(RxHelper.io_main())
    }
}
