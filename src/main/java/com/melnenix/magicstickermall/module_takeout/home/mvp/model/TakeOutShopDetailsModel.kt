/*
 * Wraps the shop-details screen's network calls: shop info, goods, reviews, cart edits, favourites
 * and a list of CloseRecommendShopEntity. Every method follows one pattern. It asks
 * HttpManager.instance.createApi for a TakOutApiService, calls a single endpoint with its
 * arguments as given, and composes RxHelper.io_main() onto the result. The class keeps no fields,
 * so calls share no state here and may be made in any order. Ordering between requests, such as
 * changing the cart and then reloading it, is left to the caller that subscribes.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract

import io.reactivex.Observable

class TakeOutShopDetailsModel : TakeOutShopDetailsContract.Model {

    override fun getCloseRecommendShop(): Observable<BaseResponseEntity<List<CloseRecommendShopEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getCloseRecommendShop()
            .compose(RxHelper.io_main())
    }

    /**
     * Unlike the other parameters in this class, collect_type is a non-null String here, so a
     * caller holding a nullable value must resolve it before calling.
     */
    override fun cancelColloect(collect_ids: String?, collect_type: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).cancelCollect(collect_ids,collect_type)
            .compose(RxHelper.io_main())
    }

    override fun collect(collect_type: String?, module_type: String?, form_id: String?): Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).collect(collect_type,module_type,form_id)
            .compose(RxHelper.io_main())
    }

    /**
     * Hits the same getShopGoods endpoint as getShopGoods below, so the result has the same type
     * and source as that method; only the method name differs.
     */
    override fun RefreshGoodsCartNum(shop_id: String?): Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getShopGoods(shop_id)
            .compose(RxHelper.io_main())
    }

    override fun clearShopCart(shop_id: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).clearShopCart(shop_id)
            .compose(RxHelper.io_main())
    }


    /**
     * cart_id and goods_amount are sent as strings in this order. Both are String?, so swapping
     * them still compiles but sends the wrong values.
     */
    override fun changeShopCart(cart_id: String?, goods_amount: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).changeShopCart(cart_id,goods_amount)
            .compose(RxHelper.io_main())
    }

    override fun getShopCartList(shop_id: String?): Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getShopCart(shop_id)
            .compose(RxHelper.io_main())
    }

    override fun addCart(goods_id: String?,goods_sku_id:String?,goods_amount:String?): Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).addCart(goods_id,goods_sku_id,goods_amount)
            .compose(RxHelper.io_main())
    }

    override fun getShopDetails(shop_id: String?): Observable<BaseResponseEntity<TakeOutShopDetailsEntity.DetailsBean>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getShopDetails(shop_id)
            .compose(RxHelper.io_main())
    }

    override fun getShopGoods(shop_id: String?):Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean>>>
            = HttpManager.instance.createApi(TakOutApiService::class.java).getShopGoods(shop_id)
        .compose(RxHelper.io_main())

    /**
     * The four filters are passed positionally to getShopEvaluates, with page as a string. The
     * caller pages through the reviews by sending a new page value for each request.
     */
    override fun getShopEvaluate(
        shop_id: String?,
        image_type: String?,
        comment_type: String?,
        page: String?
    ): Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopEvaluateBean>>> = HttpManager.instance.createApi(TakOutApiService::class.java).getShopEvaluates(
        shop_id,
        image_type,
        comment_type,
        page
    ).compose(RxHelper.io_main())

}
