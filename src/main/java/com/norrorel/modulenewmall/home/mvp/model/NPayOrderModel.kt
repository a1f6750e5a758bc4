/*
 * Wraps each payment request of MarketApiService as an Observable for the NPayOrderContrac
 * presenter. Every method asks HttpManager.instance for a MarketApiService on each call, forwards
 * its arguments in the order received, and applies RxHelper.io_main() before returning. The class
 * keeps no state of its own, so the methods can be called in any order. Results and errors reach
 * whoever subscribes.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.mvp.contract.NPayOrderContrac
import io.reactivex.Observable

class NPayOrderModel : NPayOrderContrac.Model {
    /**
     * Unlike the other pay calls, the first argument is the fixed string "4", and callers cannot
     * change it. Only order_id, code and agree_id come from the caller. The response body is typed
     * Any?.
     */
    override fun unionPay(order_id: String, code: String, agree_id: String): Observable<BaseResponseEntity<Any?>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .unionPay("4",order_id,code,agree_id)
                .compose(RxHelper.io_main())
    }

    /**
     * Calls reSendBankCardCode with order_id first and agree_id second. It returns the same
     * BankCardPayEntity type as unionPaySendCode.
     */
    override fun reSendBankCode(order_id: String, agree_id: String): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .reSendBankCardCode(order_id,agree_id)
                .compose(RxHelper.io_main())
    }

    override fun loadBankCardList(page: String): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .getBankCardList(page)
                .compose(RxHelper.io_main())
    }

    /**
     * aliPay, wxPay, unionPaySendCode and otherPay all take the same five strings and pass them on
     * in the same order. They differ only in endpoint and result type, which here is a plain
     * String.
     */
    override fun aliPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<String>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .aliPay(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    /**
     * Same arguments as aliPay, but the response body is parsed as a PayBean.
     */
    override fun wxPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<PayBean>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .wxPay(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    override fun unionPaySendCode(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .unionPaySendCode(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    /**
     * The body is typed Any?, so callers can rely only on the BaseResponseEntity wrapper itself.
     */
    override fun otherPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String): Observable<BaseResponseEntity<Any?>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .otherPay(type,order_id,pay_app_id,ogpassword,bank_id)
                .compose(RxHelper.io_main())
    }

    /**
     * Takes no arguments and returns the list of OrderPayMethodEntity that getPayModule produces.
     */
    override fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .getPayModule()
                .compose(RxHelper.io_main())
    }
}
