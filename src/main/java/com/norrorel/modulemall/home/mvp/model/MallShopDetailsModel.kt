/*
 * Backs the shop details screen with three MallApiService requests: loading a shop's details,
 * following it, and cancelling a collect. Each method gets an API handle from HttpManager,
 * composes the call with RxHelper.io_main() and returns the Observable unsubscribed. The presenter
 * therefore decides when each request runs, and no state is kept here.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallShopDetailsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopDetailsContract
import io.reactivex.Observable

class MallShopDetailsModel : MallShopDetailsContract.Model {

    override fun followShopStatus(collect_type: String, module_type: String, form_id: String): Observable<BaseResponseEntity<MallCollectEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .followShop(collect_type, module_type, form_id)
                .compose(RxHelper.io_main())
    }

    /**
     * collect_ids is a single string passed as is to cancelCollectGoods, the same endpoint used
     * for cancelling collected goods.
     */
    override fun onCancelCollect(collect_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .cancelCollectGoods(collect_ids)
                .compose(RxHelper.io_main())
    }

    override fun loadData(shop_id: String): Observable<BaseResponseEntity<MallShopDetailsEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getShopDetails(shop_id)
                .compose(RxHelper.io_main())
    }
}
