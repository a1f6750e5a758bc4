/*
 * Gathers the network calls of the goods details screen behind NGoodsDetailsContract.Model. Each
 * method gets MarketApiService from HttpManager.instance, calls one endpoint with its arguments as
 * given, and returns the Observable after applying RxHelper.io_main(). Nothing is subscribed here:
 * the caller subscribes and handles each result. No state is kept between calls, so the methods
 * can be invoked in any order. The four purchase methods all yield NBuyEntity.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.CheckAreaAndStockEntity
import com.norrorel.modulenewmall.home.entity.NBuyEntity
import com.norrorel.modulenewmall.home.entity.NCollectEntity
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGoodsDetailsContract
import io.reactivex.Observable

class NGoodsDetailsModel : NGoodsDetailsContract.Model {
    /**
     * Differs from initiateGroup only by the extra pink_id passed to joinGroup.
     */
    override fun joinGroup(goods_id: String?, goods_sku_id: String?, goods_amount: String?, pink_id: String?): Observable<BaseResponseEntity<NBuyEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).joinGroup(goods_id, goods_sku_id, goods_amount, pink_id).compose(RxHelper.io_main())
    }

    /**
     * Sends only the goods id, SKU id and amount.
     */
    override fun initiateGroup(goods_id: String?, goods_sku_id: String?, goods_amount: String?): Observable<BaseResponseEntity<NBuyEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).initiateGroup(goods_id, goods_sku_id, goods_amount).compose(RxHelper.io_main())
    }

    /**
     * cartType is the only non-null parameter in this class, so callers must supply it.
     */
    override fun addCartOrBuyNow(goods_id: String?, goods_sku_id: String?, goods_amount: String?, order_now: String?, cartType: String): Observable<BaseResponseEntity<NBuyEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).addCartOrBuyNow(goods_id, goods_sku_id, goods_amount, order_now, cartType).compose(RxHelper.io_main())
    }


    /**
     * Variant of addCartOrBuyNow that adds scene_id, drops cartType and moves order_now to the
     * last position.
     */
    override fun seckillAddCartOrBuyNow(goods_id: String?, goods_sku_id: String?, goods_amount: String?, scene_id: String?, order_now: String?): Observable<BaseResponseEntity<NBuyEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).seckillAddCartOrBuyNow(goods_id, goods_sku_id, goods_amount, scene_id, order_now).compose(RxHelper.io_main())
    }


    /**
     * The response data is a bare String that the caller interprets.
     */
    override fun checkArea(goodsId: String?, city: String?): Observable<BaseResponseEntity<String>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).checkArea(goodsId, city).compose(RxHelper.io_main())
    }

    /**
     * skuNumJson is passed as a ready-made string, and no serialization happens here.
     */
    override fun checkStock(skuNumJson: String?, areaCode: String?): Observable<BaseResponseEntity<MutableList<CheckAreaAndStockEntity.StockEntity>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).checkStock(skuNumJson, areaCode).compose(RxHelper.io_main())
    }

    /**
     * Maps to the API method collectGoods and forwards all three arguments unchanged.
     */
    override fun collect(collect_type: String?, module_type: String?, goods_id: String?): Observable<BaseResponseEntity<NCollectEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).collectGoods(collect_type, module_type, goods_id).compose(RxHelper.io_main())
    }

    /**
     * The response data is typed Any, so no specific entity is read from the body.
     */
    override fun cancelCollect(collect_id: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).cancelCollect(collect_id).compose(RxHelper.io_main())
    }

    /**
     * Calls getAddressListData, with type and page passed through as strings.
     */
    override fun getAddress(type: String?, page: String?): Observable<BaseResponseEntity<MutableList<NGoodsDetailsEntity.AddressBean>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getAddressListData(type, page).compose(RxHelper.io_main())
    }

    /**
     * Loads the details entity for one goods_id, independent of every other call in this class.
     */
    override fun loadData(goods_id: String?): Observable<BaseResponseEntity<NGoodsDetailsEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getGoodsDetails(goods_id).compose(RxHelper.io_main())
    }

}
