/*
 * Drives order payment. getPayModule lists pay methods, loadBankCardList pages saved bank cards,
 * and aliPay, wxPay, otherPay and unionPaySendCode submit an order with a type, pay_app_id,
 * ogpassword and bank_id. The card calls unionPay and reSendBankCode take order_id with an
 * agree_id, and unionPaySendCode and reSendBankCode return BankCardPayEntity. Every method gets a
 * MallApiService from HttpManager.instance, passes its Strings unchanged and returns the
 * Observable composed with RxHelper.io_main().
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.mvp.contact.MallPayOrderContract
import io.reactivex.Observable

class MallPayOrderModel : MallPayOrderContract.Model {
    /**
     * The first argument is fixed to "2" here, ahead of the caller's three values; the other pay
     * methods take type from the caller instead.
     */
    override fun unionPay(order_id: String, code: String, agree_id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .unionPay("2", order_id, code, agree_id)
            .compose(RxHelper.io_main())
    }

    override fun reSendBankCode(order_id: String, agree_id: String): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .reSendBankCardCode(order_id, agree_id)
            .compose(RxHelper.io_main())
    }

    override fun loadBankCardList(page: String): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getBankCardList(page)
            .compose(RxHelper.io_main())
    }

    /**
     * The result is typed String, unlike wxPay's PayBean; ogpassword and bank_id are forwarded as
     * given, without checks.
     */
    override fun aliPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<String>> {
        return HttpManager.instance.createApi(MallApiService::class.java).aliPay(
            type,
            order_id,
            pay_app_id,
            ogpassword,
            bank_id
        ).compose(RxHelper.io_main())
    }

    override fun wxPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<PayBean>> {
        return HttpManager.instance.createApi(MallApiService::class.java).wxPay(
            type,
            order_id,
            pay_app_id,
            ogpassword,
            bank_id
        ).compose(RxHelper.io_main())
    }


    /**
     * Takes the same five Strings as aliPay, wxPay and otherPay but returns a BankCardPayEntity.
     */
    override fun unionPaySendCode(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java).unionPaySendCode(
            type,
            order_id,
            pay_app_id,
            ogpassword,
            bank_id
        ).compose(RxHelper.io_main())
    }

    /**
     * The response body is typed Any, so callers get only the base response fields.
     */
    override fun otherPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(MallApiService::class.java).otherPay(
            type,
            order_id,
            pay_app_id,
            ogpassword,
            bank_id
        ).compose(RxHelper.io_main())
    }

    override fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getPayModule().compose(
            RxHelper.io_main()
        )
    }
}
