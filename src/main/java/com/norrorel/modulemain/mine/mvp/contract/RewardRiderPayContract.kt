/*
 * Declares the model, view and presenter roles for paying a rider reward through xgdPay, balance,
 * aliPay, wxPay and a UnionPay flow that places an order, confirms it with a code and can resend
 * that code. The Model returns one Observable per request, and the abstract Presenter binds Model
 * and View through BaseRxMvpPresenter. The View's callbacks carry the same types as the Model
 * payloads; for example, aliPay's String matches aliSuccess(sign) and wxPay's WxPayResultEntity
 * matches wxSuccess.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class RewardRiderPayContract {
    /**
     * Payment parameters arrive as a string-to-string map; only unionPayConfirm and resendCode
     * take named arguments.
     */
    interface Model {
        fun xgdPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>

        fun balancePay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>

        fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>>

        fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>

        /**
         * 银联支付下单与绑卡
         */
        fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>

        /**
         * 银联支付确认
         */
        fun unionPayConfirm(orderId: String, agreeId: String, code: String): Observable<BaseResponseEntity<Any>>

        /**
         * 银联支付重新发送验证码
         */
        fun resendCode(orderId: String, agreeId: String): Observable<BaseResponseEntity<Any>>

        //获取银行卡列表
        fun getBankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>>

    }

    interface View : BaseMvpView {
        fun aliSuccess(sign: String)

        fun wxSuccess(bean: WxPayResultEntity)

        fun platformPaySuccess()

        fun getBankCardListSuccess(list: List<BankCardEntity>)

        fun unionSuccess(bean: UnionPayEntity)

        /**
         * Implementations must override this exact name, unionComfirmSuccess.
         */
        fun unionComfirmSuccess()

        fun resendCodeSuccess()
    }

    /**
     * Presenter methods return Unit, so results reach the View only through its callbacks.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun xgdPay(map: HashMap<String, String>)

        abstract fun balancePay(map: HashMap<String, String>)

        abstract fun aliPay(map: HashMap<String, String>)

        abstract fun wxPay(map: HashMap<String, String>)

        abstract fun unionPay(map: HashMap<String, String>)

        abstract fun getBankCardList()

        /**
         * @param agreeId 银联支付要素
         * @param code 验证码
         */
        abstract fun unionPayConfirm(orderId: String, agreeId: String, code: String)

        abstract fun resendCode(orderId: String, agreeId: String)
    }
}
