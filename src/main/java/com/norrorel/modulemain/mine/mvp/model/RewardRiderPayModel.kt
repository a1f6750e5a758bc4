/*
 * Follows the same payment flow as RechargeModel for the rider reward contract and adds xgdPay and
 * balancePay. resendCode, unionPayConfirm and getBankCardList call the same endpoints as
 * RechargeModel. wxPay, aliPay and unionPay call the rider-reward endpoints instead of the
 * recharge ones. Every method is stateless: it builds an ApiServicer per call and composes
 * RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.mine.mvp.contract.RewardRiderPayContract
import io.reactivex.Observable
import java.util.HashMap

class RewardRiderPayModel : RewardRiderPayContract.Model {
    /**
     * xgdPay and balancePay both return an Any payload, so callers get no typed result entity.
     */
    override fun xgdPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).rewardRiderXgd(map).compose(RxHelper.io_main())
    }

    override fun balancePay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).rewardRiderBalance(map).compose(RxHelper.io_main())
    }

    /**
     * Uses unionResendCode, the same endpoint as RechargeModel, so a change to that endpoint
     * affects both models.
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
        // Has the same signature as RechargeModel.wxPay but calls a different endpoint, so using
        // the wrong model changes which server call runs.
        return HttpManager.instance.createApi(ApiServicer::class.java).wxPayRiderReward(map).compose(RxHelper.io_main())
    }

    override fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).aliPayRiderReward(map).compose(RxHelper.io_main())
    }

    override fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).unionPayRiderReward(map).compose(RxHelper.io_main())
    }

    override fun getBankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        // Sends the same getBankCard(1) request as RechargeModel.
        return HttpManager.instance.createApi(ApiServicer::class.java).getBankCard(1).compose(RxHelper.io_main())
    }
}
