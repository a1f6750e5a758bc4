/*
 * Wraps the store payment endpoints of ApiServicer: loading the shop, listing pay methods and bank
 * cards, and starting a payment through the wxPay, aliPay, unionPay or otherPay route, plus
 * UnionPay's code resend and confirmation. Each method builds its call through
 * HttpManager.instance, applies RxHelper.io_main() and hands back an Observable. No state is kept
 * between calls, so the order of the payment steps is left to the presenter.
 */
package com.norrorel.modulemain.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity
import com.norrorel.modulemain.home.mvp.contract.StorePaymentContract
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity

import io.reactivex.Observable

import java.util.HashMap

class StorePaymentModel : StorePaymentContract.Model {
    override fun loadShopData(shop_id: String?): Observable<BaseResponseEntity<StorePaymentShopEntity>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .getStorePaymentShopData(shop_id)
        .compose(RxHelper.io_main())

    /**
     * The parameter map is passed through exactly as the caller built it, and the reply body is
     * untyped (Any).
     */
    override fun otherPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .otherPayStore(map)
        .compose(RxHelper.io_main())

    /**
     * resendCode and unionPayConfirm take the same orderId and agreeId pair, and unionPayConfirm
     * adds the entered code as a third argument.
     */
    override fun resendCode(orderId: String, agreeId: String): Observable<BaseResponseEntity<Any>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .unionResendCode(orderId, agreeId)
        .compose(RxHelper.io_main())

    override fun unionPayConfirm(orderId: String, agreeId: String, code: String): Observable<BaseResponseEntity<Any>> =
        HttpManager
            .instance
            .createApi(ApiServicer::class.java)
            .unionConfirm(orderId, agreeId, code)
            .compose(RxHelper.io_main())

    /**
     * The argument 1 is fixed, so this model can only ask for that one pay-method list.
     */
    override fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .getPayModule(1)
        .compose(RxHelper.io_main())

    override fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .wxPayStore(map)
        .compose(RxHelper.io_main())

    /**
     * Unlike wxPay and unionPay, whose bodies are parsed into entities, this reply body is a plain
     * String.
     */
    override fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .aliPayStore(map)
        .compose(RxHelper.io_main())

    override fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .unionPayStore(map)
        .compose(RxHelper.io_main())

    override fun getBankCardList(page: Int): Observable<BaseResponseEntity<MutableList<BankCardEntity>>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .getBankCard(page)
        .compose(RxHelper.io_main())
}
