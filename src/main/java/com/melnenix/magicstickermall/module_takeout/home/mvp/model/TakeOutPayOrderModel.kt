/*
 * Wraps the order-payment requests: reading payment methods, available coupons and bank cards,
 * claiming a coupon, and paying an order through several channels, including a bank-card flow that
 * sends, resends and submits a code. Every method builds the TakOutApiService proxy through
 * HttpManager, calls one endpoint and composes RxHelper.io_main(). Nothing is held between calls,
 * so any order between sending a code and confirming payment is kept by the caller. The four
 * channel methods share one five-argument shape and differ only in endpoint and reply type.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeAvailableCouponBean
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutPayOrderContract

import io.reactivex.Observable

class TakeOutPayOrderModel : TakeOutPayOrderContract.Model {



    /**
     * Forwards a fixed leading "1" ahead of order_id, code and agree_id, so callers cannot choose
     * that first argument; the reply is typed Any.
     */
    override fun unionPay(order_id: String?, code: String?,agree_id:String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).unionPay("1",order_id,code,agree_id)
                .compose(RxHelper.io_main())

    }

    /**
     * Shares agree_id with unionPay and returns BankCardPayEntity, the same reply type as
     * unionPaySendCode.
     */
    override fun reSendBankCode(order_id: String?,agree_id: String?): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).reSendBankCardCode(order_id,agree_id)
                .compose(RxHelper.io_main())
    }

    override fun loadBankCardList(page: String?): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .getBankCardList(page).compose(RxHelper.io_main())
    }

    /**
     * aliPay, wxPay, unionPaySendCode and otherPay forward type, order_id, pay_app_id, ogpassword
     * and bank_id in the same order; here the reply is a plain String, against PayBean,
     * BankCardPayEntity and Any in the others.
     */
    override fun aliPay(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?): Observable<BaseResponseEntity<String>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .aliPay(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    /**
     * Unlike the other parameters here, platId is a non-null String, so Kotlin rejects a null at
     * the call site; it is sent to addUserCoupon.
     */
    override fun receiveCoupon(platId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).addUserCoupon(platId).compose(RxHelper.io_main())
    }

    override fun wxPay(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?): Observable<BaseResponseEntity<PayBean>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .wxPay(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    override fun unionPaySendCode(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .unionPaySendCode(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    override fun otherPay(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java)
                .otherPay(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    override fun takeAvailableCouponBean(): Observable<BaseResponseEntity<List<TakeAvailableCouponBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).availableCoupon()
                .compose(RxHelper.io_main())
    }

    override fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getPayModule()
                .compose(RxHelper.io_main())

    }
}
