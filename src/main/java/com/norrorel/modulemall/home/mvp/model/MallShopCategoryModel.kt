/*
 * Fetches a shop's category list and the goods in one category from MallApiService, returning each
 * request as an Observable composed with RxHelper.io_main(). Nothing is subscribed here; the
 * calling presenter subscribes and handles the BaseResponseEntity result. Each method asks
 * HttpManager for a MallApiService handle on every call and keeps no state.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallShopCategoryEntity
import com.norrorel.modulemall.home.entity.MallShopCategoryGoodsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopCategoryContract
import io.reactivex.Observable

class MallShopCategoryModel : MallShopCategoryContract.Model {
    /**
     * All four arguments, page included, are strings forwarded unchanged to getShopCategoryGoods.
     */
    override fun loadCategoryGoods(shop_id: String, category_id: String, search_sort: String, page: String): Observable<BaseResponseEntity<List<MallShopCategoryGoodsEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getShopCategoryGoods(shop_id, category_id, search_sort, page)
                .compose(RxHelper.io_main())
    }

    override fun loadCategory(shop_id: String): Observable<BaseResponseEntity<List<MallShopCategoryEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getShopCategory(shop_id)
                .compose(RxHelper.io_main())
    }
}
