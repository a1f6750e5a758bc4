/*
 * Wraps the recharge contract's payment requests: WeChat, Alipay and UnionPay recharge, the
 * UnionPay code resend and confirm calls, and a bank card fetch. Each method builds its own
 * ApiServicer and returns an Observable composed with RxHelper.io_main(), so the class holds no
 * state between calls. The methods that take a map forward the caller's HashMap as it is, so the
 * caller must fill in its keys.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.mine.mvp.contract.RechargeContract
import io.reactivex.Observable
import java.util.HashMap

class RechargeModel : RechargeContract.Model {
    /**
     * orderId and agreeId go to unionResendCode. unionPayConfirm takes the same pair plus the
     * entered code.
     */
    override fun resendCode(orderId: String, agreeId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).unionResendCode(orderId, agreeId).compose(
                RxHelper.io_main())
    }

    override fun unionPayConfirm(orderId: String, agreeId: String, code: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).unionConfirm(orderId, agreeId, code).compose(
                RxHelper.io_main())
    }

    override fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).wxRecharge(map).compose(RxHelper.io_main())
    }

    /**
     * The Alipay response carries a plain String, while wxPay and unionPay return structured
     * entities.
     */
    override fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).aliRecharge(map).compose(RxHelper.io_main())
    }

    override fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).unionRecharge(map).compose(RxHelper.io_main())
    }

    /**
     * Always calls getBankCard with the fixed argument 1. RewardRiderPayModel sends the same
     * request.
     */
    override fun getBankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getBankCard(1).compose(RxHelper.io_main())
    }
}
