/*
 * Serves the in-shop search screen: a goods search by title and page, the shop's hot-search list,
 * and the cart calls that screen needs. Each method asks HttpManager.instance.createApi for a
 * TakOutApiService, calls one endpoint and returns its Observable composed with
 * RxHelper.io_main(). The cart methods call the same service methods as TakeOutShopDetailsModel,
 * so both screens receive the same response types for add, list, change and clear.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopSearchContract

import io.reactivex.Observable

class TakeOutShopSearchModel : TakeOutShopSearchContract.Model {
    /**
     * Search results come back as CategoryGoodsBean, the item type nested under
     * TakeOutShopDetailsEntity.ShopGoodsBean, rather than as a search-specific entity. All three
     * arguments, including nulls, are forwarded unchanged.
     */
    override fun loadSearch(
        goods_title: String?,
        shop_id: String?,
        page: String?
    ): Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .loadShopSearch(
                goods_title,
                shop_id,
                page
            )
            .compose(RxHelper.io_main())
    }

    override fun getShopHotSearch(shop_id: String?): Observable<BaseResponseEntity<List<TakeOutShopSearchEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .getShopHotSearch(shop_id)
            .compose(RxHelper.io_main())
    }

    /**
     * Arguments go to addCart positionally. goods_id, goods_sku_id and goods_amount are strings
     * passed untouched, including null.
     */
    override fun addCart(
        goods_id: String?,
        goods_sku_id: String?,
        goods_amount: String?
    ): Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .addCart(
                goods_id,
                goods_sku_id,
                goods_amount
            )
            .compose(RxHelper.io_main())
    }

    override fun getShopCartList(shop_id: String?): Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getShopCart(shop_id)
            .compose(RxHelper.io_main())
    }

    override fun changeShopCart(cart_id: String?, goods_amount: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
            .changeShopCart(
                cart_id,
                goods_amount
            )
            .compose(RxHelper.io_main())
    }

    /**
     * Takes only shop_id, unlike changeShopCart, which targets a single cart_id.
     */
    override fun clearShopCart(shop_id: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).clearShopCart(shop_id)
            .compose(RxHelper.io_main())
    }
}
