/*
 * Declares the MVP contract for group-buy orders: listing, detail, refund, cancel, delete and
 * several payment routes. Presenter methods take the screen's inputs, and the Model turns each
 * request into an Observable of BaseResponseEntity. The View has one callback per kind of result.
 * Paging and refresh flags stay on the presenter side; the Model only sees the page value.
 */
package com.en.moduleorder.groupbuy.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

/**
 * 拼团主订单
 */
class GroupBuyOrderContract {
    /**
     * The load-view type parameter matches the payload of Model.loadData, so one list type flows
     * through both.
     */
    interface View : BaseMvpLoadView<List<GroupBuyOrderEntity>> {
        /**
         * Receives an Int status instead of an entity, unlike the other success callbacks.
         */
        fun onSuccess(orderStatus: Int)
        fun getDetailSuccess(bean: GroupBuyOrderDetailEntity)
        fun onOtherPaySuccess()
        fun unionSuccess(bean: UnionPayEntity)
        fun unionComfirmSuccess()
        fun addBankCardData(data: List<BankCardEntity>)
        fun resendCodeSuccess()
        fun getBankCardListSuccess(data: List<BankCardEntity>)
        fun setPayModule(data: List<OrderPayMethodEntity>)
        fun wxSuccess(bean: WxPayResultEntity)
        fun aliSuccess(sign: String)
    }

    interface Model {
        fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<GroupBuyOrderEntity>>>
        fun applyRefund(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>
        fun delOrder(orderId: String): Observable<BaseResponseEntity<Any>>
        fun cancelOrder(orderId: String): Observable<BaseResponseEntity<Any>>
        fun getDetail(orderId: String): Observable<BaseResponseEntity<GroupBuyOrderDetailEntity>>
        fun otherPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>
        fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>
        fun getBankCardList(page: Int): Observable<BaseResponseEntity<List<BankCardEntity>>>
        /**
         * resendCode and unionPayConfirm are keyed by the same orderId and agreeId pair, and the
         * confirm step adds the code.
         */
        fun resendCode(
            orderId: String,
            agreeId: String
        ): Observable<BaseResponseEntity<Any>>
        fun unionPayConfirm(
            orderId: String,
            agreeId: String,
            code: String
        ): Observable<BaseResponseEntity<Any>>
        /**
         * Takes no arguments; any selection is fixed inside the implementation.
         */
        fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>>
        fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>
        fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * page and type stay strings on their way to the Model; isRefresh is kept on this side
         * only.
         */
        abstract fun loadData(page: String, type: String, isRefresh: Boolean)
        /**
         * Takes separate fields, while Model.applyRefund wants a HashMap<String, Any>, so an
         * implementation has to build that map.
         */
        abstract fun applyRefund(
            orderId: String,
            goodsIds: String,
            reason: String
        )

        abstract fun delOrder(orderId: String)
        abstract fun cancelOrder(orderId: String)
        abstract fun getDetail(orderId: String)
        abstract fun otherPay(map: HashMap<String, String>)
        abstract fun unionPay(map: HashMap<String, String>)
        /**
         * Unlike loadData, the page here is an Int, matching Model.getBankCardList.
         */
        abstract fun getBankCardList(isRefresh: Boolean, page: Int)
        abstract fun resendCode(
            orderId: String,
            agreeId: String
        )

        abstract fun unionPayConfirm(
            orderId: String,
            agreeId: String,
            code: String
        )

        abstract fun wxPay(map: HashMap<String, String>)
        abstract fun aliPay(map: HashMap<String, String>)

    }
}
