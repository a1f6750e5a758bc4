/*
 * Wraps the endpoints used when confirming a group-buy order: creating the order, looking up
 * coupons, listing pay methods and bank cards, and starting WeChat, Alipay, union or other
 * payments. Every method asks HttpManager for a GroupApiService proxy on each call and returns the
 * endpoint's Observable composed with RxHelper.io_main(). The class holds no state, so it does not
 * enforce any order among these calls. Any sequencing, such as creating an order before paying for
 * it, has to be done by the caller.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.UnionPayEntity
import com.norrorel.modulegroup.bean.WxPayResultEntity
import com.norrorel.modulegroup.home.entity.GoodsCOuponEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupConfirmOrderContract

import io.reactivex.Observable

import java.util.HashMap

/**
 * Describe:团购确认订单
 *
 */
class GroupConfirmOrderModel : GroupConfirmOrderContract.Model{


    /**
     * All seven values are non-null Strings and are forwarded to createOrder in the same order. A
     * caller that has no value for a parameter still has to pass a String.
     */
    override fun createOrder(
        goods_id: String,
        goods_num: String,
        type: String,
        pink_id: String,
        isAppointment: String,
        add_eat_price: String,
        add_eat_goods: String,
    ): Observable<BaseResponseEntity<CreateOrderEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .createOrder(goods_id, goods_num, type, pink_id, isAppointment, add_eat_price, add_eat_goods)
            .compose(RxHelper.io_main())
    }

    /**
     * Pairs the order money with the shop id to ask platFormCouponRxJava for the platform coupon
     * that applies.
     */
    override fun platFormCoupon(money: String, shopId: String): Observable<BaseResponseEntity<PlatformCouponBean>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .platFormCouponRxJava(money, shopId)
            .compose(RxHelper.io_main())
    }

    /**
     * The caller builds the whole request in the map. This method adds no keys and forwards the
     * map as it is, so the key names must match what getCoupon expects.
     */
    override fun getCoupon(map: HashMap<String, String>): Observable<BaseResponseEntity<GoodsCOuponEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getCoupon(map)
            .compose(RxHelper.io_main())
    }

    /**
     * The response type is Any, so the caller can only check success through BaseResponseEntity
     * and gets no typed payload.
     */
    override fun otherPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .otherPayStore(map)
            .compose(RxHelper.io_main())
    }

    /**
     * Asks unionResendCode to send the code again for the order and agreement ids passed in.
     */
    override fun resendCode(
        orderId: String,
        agreeId: String
    ): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .unionResendCode(orderId, agreeId)
            .compose(RxHelper.io_main())
    }

    /**
     * The code given here is sent to unionConfirm together with the same order and agreement ids.
     */
    override fun unionPayConfirm(
        orderId: String,
        agreeId: String,
        code: String
    ): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .unionConfirm(orderId, agreeId, code)
            .compose(RxHelper.io_main())
    }

    override fun getPayModule(): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>> {
        // getPayModule1 is always called with the fixed value 1, and the caller has no way to
        // change it.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getPayModule1(1)
            .compose(RxHelper.io_main())
    }

    /**
     * wxPay, aliPay and unionPay all forward the caller's map unchanged. They differ only in the
     * endpoint called and the result type: WxPayResultEntity, a String, or UnionPayEntity.
     */
    override fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>> {
        return  HttpManager.instance.createApi(GroupApiService::class.java)
            .wxPayStore(map)
            .compose(RxHelper.io_main())
    }

    override fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>> {
        return  HttpManager.instance.createApi(GroupApiService::class.java)
            .aliPayStore(map)
            .compose(RxHelper.io_main())
    }

    override fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .unionPayStore(map)
            .compose(RxHelper.io_main())
    }

    /**
     * The page is an Int here and the result is a read-only List. GroupPayOrderModel instead calls
     * the different getBankCardList endpoint with a String page.
     */
    override fun getBankCardList(page: Int): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getBankCard(page)
            .compose(RxHelper.io_main())
    }
}
