/*
 * Wraps the requests around one goods item and its shop's cart: a detail read, a cart read keyed
 * by shop_id, and three cart writes. Each call builds the TakOutApiService proxy, calls one
 * endpoint and composes RxHelper.io_main(). The model holds no cart state, and the change and
 * clear calls return an untyped Any payload, so an updated cart list comes only from
 * getShopCartList.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutGoodsDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutGoodsDetailsContract

import io.reactivex.Observable

class TakeOutGoodsDetailsModel : TakeOutGoodsDetailsContract.Model {

    /**
     * goods_amount travels as a String, and the reply is parsed as TakeOutShopDetailsEntity rather
     * than as a cart list.
     */
    override fun addCart(goods_id: String?, goods_sku_id: String?, goods_amount: String?): Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).addCart(goods_id, goods_sku_id, goods_amount).compose(RxHelper.io_main())
    }

    override fun getShopCartList(shop_id: String?): Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getShopCart(shop_id).compose(RxHelper.io_main())
    }

    /**
     * Works on one cart row by cart_id, not by goods_id; the payload is typed Any, so only the
     * BaseResponseEntity envelope carries typed fields.
     */
    override fun changeShopCart(cart_id: String?, goods_amount: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).changeShopCart(cart_id, goods_amount).compose(RxHelper.io_main())
    }

    override fun clearShopCart(shop_id: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).clearShopCart(shop_id).compose(RxHelper.io_main())
    }

    override fun loadData(goods_id: String?): Observable<BaseResponseEntity<TakeOutGoodsDetailsEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getGoodsDetails(goods_id).compose(RxHelper.io_main())
    }
}
