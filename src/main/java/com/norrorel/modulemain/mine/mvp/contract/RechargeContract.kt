/*
 * Declares the MVP types for a recharge screen. It lists bank cards and starts a payment by
 * WeChat, Alipay or UnionPay from a string map. Each payment has its own success callback carrying
 * its result. UnionPay has two further steps: a confirm that takes an order id, agree id and code,
 * and a resend of the code for the same order id and agree id.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class RechargeContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getBankCardList()
        abstract fun wxPay(map: HashMap<String, String>)
        abstract fun aliPay(map: HashMap<String, String>)
        abstract fun unionPay(map: HashMap<String, String>)
        /**
         * The confirm and resend calls take the order id and agree id as separate strings, not as
         * the map used by unionPay.
         */
        abstract fun unionPayConfirm(orderId: String,agreeId:String,code:String)
        abstract fun resendCode(orderId: String,agreeId:String)
    }

    interface View : BaseMvpView {
        fun getBankCardListSuccess(list: List<BankCardEntity>)
        fun wxSuccess(bean: WxPayResultEntity)
        /**
         * The Alipay result is the plain String body from the Model's aliPay, handed over as sign.
         */
        fun aliSuccess(sign:String)
        fun unionSuccess(bean: UnionPayEntity)
        /**
         * The confirm and resend callbacks carry no payload, matching their Any-typed Model
         * responses.
         */
        fun unionComfirmSuccess()
        fun resendCodeSuccess()
    }

    interface Model {
        fun getBankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>>
        fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>
        fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>>
        fun unionPay(map:HashMap<String,String>):Observable<BaseResponseEntity<UnionPayEntity>>
        fun unionPayConfirm(orderId: String,agreeId:String,code:String):Observable<BaseResponseEntity<Any>>
        fun resendCode(orderId: String,agreeId:String):Observable<BaseResponseEntity<Any>>

    }
}
