/*
 * Wraps the payment endpoints for a group-buy order that already exists: Alipay, WeChat, other
 * pay, union pay with SMS-style codes, bank card listing and pay-method lookup. Each method takes
 * its values from the caller, calls one GroupApiService endpoint and composes RxHelper.io_main().
 * The class stores nothing between calls, so steps such as sending a code and then confirming it
 * are linked only through the order_id and agree_id that the caller passes back in.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.mvp.contract.GroupPayOrderContract

import io.reactivex.Observable

/**
 * Describe:团购支付订单
 *
 */
class GroupPayOrderModel : GroupPayOrderContract.Model{
    override fun unionPay(
        order_id: String?,
        code: String?,
        agree_id: String?
    ): Observable<BaseResponseEntity<Any>> {
        // The fixed string "3" is always passed to unionPay ahead of the caller's values. The
        // caller cannot change it.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .unionPay("3",order_id, code, agree_id)
            .compose(RxHelper.io_main())
    }

    override fun reSendBankCode(
        order_id: String?,
        agree_id: String?
    ): Observable<BaseResponseEntity<BankCardPayEntity>> {
        // Sends order_id and agree_id to reSendBankCardCode and returns a BankCardPayEntity, just
        // as unionPaySendCode does.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .reSendBankCardCode(order_id,agree_id)
            .compose(RxHelper.io_main())
    }

    override fun loadBankCardList(
        page: String?
    ): Observable<BaseResponseEntity<MutableList<BankCardEntity>>> {
        // The page is a nullable String here and is forwarded without any parsing.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getBankCardList(page)
            .compose(RxHelper.io_main())
    }

    override fun aliPay(
        type: String?,
        order_id: String?,
        pay_app_id: String?,
        ogpassword: String?,
        bank_id: String?
    ): Observable<BaseResponseEntity<String>> {
        // aliPay, wxPay and unionPaySendCode all take the same five nullable values in the same
        // order. They differ only in the endpoint called and the payload type.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .aliPay(type, order_id, pay_app_id, ogpassword, bank_id)
            .compose(RxHelper.io_main())
    }

    override fun wxPay(
        type: String?,
        order_id: String?,
        pay_app_id: String?,
        ogpassword: String?,
        bank_id: String?
    ): Observable<BaseResponseEntity<PayBean>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .wxPay(type, order_id, pay_app_id, ogpassword, bank_id)
            .compose(RxHelper.io_main())
    }

    override fun unionPaySendCode(
        type: String?,
        order_id: String?,
        pay_app_id: String?,
        ogpassword: String?,
        bank_id: String?
    ): Observable<BaseResponseEntity<BankCardPayEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id)
            .compose(RxHelper.io_main())
    }

    override fun otherPay(
        type: String?,
        order_id: String?,
        pay_app_id: String?,
        ogpassword: String?,
        bank_id: String?,
        shop_id: Int?
    ): Observable<BaseResponseEntity<Any>> {
        // Adds a nullable Int shop id after the five shared values and passes all six through
        // unchanged.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .otherPay(type,order_id, pay_app_id, ogpassword, bank_id, shop_id)
            .compose(RxHelper.io_main())
    }

    override fun getPayModule(
        shop_id: Int?
    ): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>> {
        // The non-null assertion makes a null shop_id throw a NullPointerException right here. In
        // that case no request is made and no Observable is returned.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getPayModule(shop_id!!)
            .compose(RxHelper.io_main())
    }
}
