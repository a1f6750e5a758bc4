/*
 * Serves the goods details screen with one network request per method. The methods load details,
 * collect and uncollect, claim a coupon, and buy in four ways: cart or buy now, the same under a
 * seckill scene, and starting or joining a group. Each gets a MallApiService from
 * HttpManager.instance, forwards its String arguments unchanged and in order, and returns the
 * Observable composed with RxHelper.io_main(). No state is kept, so calls may come in any order,
 * and nothing here subscribes.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallBuyEntity
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.home.mvp.contact.MallGoodsDetailsContract
import io.reactivex.Observable

class MallGoodsDetailsModel : MallGoodsDetailsContract.Model {
    /**
     * Differs from initiateGroup only by pink_id, which is passed fourth, after goods_amount.
     */
    override fun joinGroup(
        goods_id: String,
        goods_sku_id: String,
        goods_amount: String,
        pink_id: String
    ): Observable<BaseResponseEntity<MallBuyEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .joinGroup(
                goods_id, goods_sku_id, goods_amount, pink_id
            ).compose(RxHelper.io_main())
    }

    override fun initiateGroup(
        goods_id: String,
        goods_sku_id: String,
        goods_amount: String
    ): Observable<BaseResponseEntity<MallBuyEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .initiateGroup(
                goods_id, goods_sku_id, goods_amount
            ).compose(RxHelper.io_main())
    }

    /**
     * order_now is forwarded as a String and never read here, so whether this adds to the cart or
     * orders at once rests on the value the caller gives.
     */
    override fun addCartOrBuyNow(
        goods_id: String,
        goods_sku_id: String,
        goods_amount: String,
        order_now: String
    ): Observable<BaseResponseEntity<MallBuyEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .addCartOrBuyNow(
                goods_id, goods_sku_id, goods_amount, order_now
            ).compose(RxHelper.io_main())
    }

    /**
     * scene_id sits between goods_amount and order_now; since every argument is a String, a
     * mixed-up order would still compile.
     */
    override fun seckillAddCartOrBuyNow(
        goods_id: String,
        goods_sku_id: String,
        goods_amount: String,
        scene_id: String,
        order_now: String
    ): Observable<BaseResponseEntity<MallBuyEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .seckillAddCartOrBuyNow(
                goods_id, goods_sku_id, goods_amount, scene_id, order_now
            ).compose(RxHelper.io_main())
    }

    /**
     * Maps to the service's collectGoods, forwarding the three Strings as given with no check for
     * empty values.
     */
    override fun onCollectGoods(
        collect_type: String,
        module_type: String,
        form_id: String
    ): Observable<BaseResponseEntity<MallCollectEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .collectGoods(collect_type, module_type, form_id)
            .compose(RxHelper.io_main())
    }

    /**
     * The response body is typed Any, so callers can rely only on the base response, not on a
     * payload.
     */
    override fun onCancelCollect(collect_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .cancelCollectGoods(collect_ids)
            .compose(RxHelper.io_main())
    }

    override fun receiveCoupon(coupon_id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .receiveCoupon(coupon_id).compose(RxHelper.io_main())
    }

    override fun loadData(goods_id: String): Observable<BaseResponseEntity<MallGoodsDetailsEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getGoodsDetails(goods_id)
            .compose(RxHelper.io_main())
    }
}
