/*
 * Loads one page of a shop's goods for a given sort by calling getShopAllGoods on a MallApiService
 * from HttpManager.instance. It then composes RxHelper.io_main() onto the returned Observable.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallShopAllGoodsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopAllGoodsContact
import io.reactivex.Observable

class MallShopAllGoodsModel : MallShopAllGoodsContact.Model {

    /**
     * The argument order shop_id, search_sort, page must match the service; all three are Strings,
     * so a swap would still compile.
     */
    override fun loadData(
        shop_id: String,
        search_sort: String,
        page: String
    ): Observable<BaseResponseEntity<List<MallShopAllGoodsEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getShopAllGoods(
            shop_id,
            search_sort,
            page
        ).compose(RxHelper.io_main())
    }
}
