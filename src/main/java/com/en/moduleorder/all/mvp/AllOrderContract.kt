/*
 * Declares the contract between data source, screen and presenter for listing orders, acting on
 * them across several order kinds (generic, takeout, mall, group buy, jd, abroad) and paying for
 * them. The Model exposes each server action as an RxJava Observable of BaseResponseEntity. The
 * Presenter, bound to that Model and View through BaseRxMvpPresenter, exposes matching calls that
 * return Unit, so results come back only through View callbacks. Most payment calls pair one Model
 * call with one View callback, e.g. aliPay's String payload with aliSuccess(sign). Order ids are
 * Int for the generic and abroad actions and String for the rest.
 */
package com.en.moduleorder.all.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

/**
 * Holds no state of its own; it only nests the three role types.
 */
class AllOrderContract {
    /**
     * Actions whose reply has no useful data are typed BaseResponseEntity<Any>, so callers can
     * only inspect the response envelope.
     */
    interface Model {
        /*取消订单*/
        fun cancel(order_id : Int): Observable<BaseResponseEntity<Any>>
        /*提醒发货*/
        fun remindStartCargo(order_id : Int): Observable<BaseResponseEntity<Any>>
        /*确认收货*/
        fun confirmCargo(order_id : Int): Observable<BaseResponseEntity<Any>>
        /*删除订单*/
        fun del(order_id : Int): Observable<BaseResponseEntity<Any>>
        /*获取支付方式列表*/
        fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>>
        /**
         * The String payload has the same type as the sign parameter of View.aliSuccess.
         */
        fun aliPay(map : HashMap<String, String>): Observable<BaseResponseEntity<String>>
        /**
         * Result type matches View.wxSuccess, so the entity can be handed over unchanged.
         */
        fun wxPay(map : HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>
        /**
         * Result type matches View.unionSuccess; the later step is unionPayConfirm, which adds a
         * code.
         */
        fun unionPay(map : HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>
        /*其它支付*/
        fun otherPay(map : HashMap<String, String>): Observable<BaseResponseEntity<Any>>
        /*银联确认支付*/
        fun unionPayConfirm(orderId : String,agreeId : String,code : String): Observable<BaseResponseEntity<Any>>
        /*重新发送验证码*/
        fun resendCode(orderId : String,agreeId : String): Observable<BaseResponseEntity<Any>>
        /*获取银行卡列表*/
        fun getBankCardList(page : Int): Observable<BaseResponseEntity<List<BankCardEntity>>>

        /*获取订单详情*/
        fun getTakeoutOrderDetail(id : String): Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>>
        /*确认收货*/
        fun takeoutConfirmReceive(orderId: String): Observable<BaseResponseEntity<Any>>
        /*取消订单*/
        fun takeoutCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>>
        /*删除订单*/
        fun takeoutDeleteOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        /* 商城获取详情*/
        fun getMallOrderDetail(orderId: String): Observable<BaseResponseEntity<MallOrderDetailEntity>>

        fun mallConfirmOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun mallCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun mallDelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun mallReminderShipment(orderId: String): Observable<BaseResponseEntity<Any>>

        fun takeoutOrderAgain(orderId: String): Observable<BaseResponseEntity<Any>>

        //拼团获取详情
        fun getGroupDetail(orderId: String): Observable<BaseResponseEntity<GroupBuyOrderDetailEntity>>

        fun groupCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun groupDelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        /**
         * Unlike the other group calls this takes a map with Any values, while
         * Presenter.groupApplyRefund receives three strings that have to be packed into it.
         */
        fun groupApplyRefund(map: HashMap<String,Any>): Observable<BaseResponseEntity<Any>>


        /* Jd获取详情*/
        fun getJDOrderDetail(orderId: String): Observable<BaseResponseEntity<MarketOrderDetailEntity>>

        fun jdConfirmOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun jdCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun jdDelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        fun jdRemindOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        /**
         * The abroad calls take Int ids, unlike the String ids of the takeout, mall, group and jd
         * calls.
         */
        fun abroadRemindOrder(orderId: Int): Observable<BaseResponseEntity<Any>>

        fun abroadDeleteOrder(orderId: Int): Observable<BaseResponseEntity<Any>>

        fun abroadCancelOrder(orderId: Int): Observable<BaseResponseEntity<Any>>

        fun abroadConfirmReceive(orderId: Int): Observable<BaseResponseEntity<Any>>

        /* 获取订单列表*/
        fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<AllOrderEntity>>>
    }

    /**
     * Inherits list-loading callbacks from BaseMvpLoadView typed on List<AllOrderEntity>, the same
     * type that Model.loadData emits.
     */
    interface View : BaseMvpLoadView<List<AllOrderEntity>> {
        /*取消、发货*/
        fun onSuccess()
        /*支付*/
        fun aliSuccess(sign : String)
        /*微信*/
        fun wxSuccess(bean: WxPayResultEntity)
        /*银联*/
        fun unionSuccess(bean: UnionPayEntity)
        /*银联二次支付*/
        fun unionComfirmSuccess()
        /**
         * Takes no argument, matching Model.otherPay, whose payload is typed Any.
         */
        fun onOtherPaySuccess()
        /*重发验证码*/
        fun resendCodeSuccess()
        /*获取支付银行卡*/
        fun setPayModule(data : List<OrderPayMethodEntity>)
        /**
         * Same argument type as addBankCardData; the isRefresh flag of Presenter.getBankCardList
         * is its only input that can tell the two apart.
         */
        fun getBankCardListSuccess(data : List<BankCardEntity>)
        fun addBankCardData(data : List<BankCardEntity>)

        /*获取外卖订单详情*/
        fun getTakeoutOrderDetailSuccess(bean: TakeoutOrderDetailsEntity)

        /*商城详情*/
        fun getMallOrderDetailSuccess(bean: MallOrderDetailEntity)

        /*珠宝详情*/
        fun getJDOrderDetailSuccess(bean: MarketOrderDetailEntity)

        /*外卖再来一单*/
        fun takeoutAgainOrderSuccess(shopId:String)

        /**
         * Receives the payload type of Model.getGroupDetail.
         */
        fun getGroupDetailSuccess(bean: GroupBuyOrderDetailEntity)
    }

    /**
     * Every method returns Unit, so outcomes reach the screen only through side effects such as
     * View callbacks.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun cancel(order_id : Int)
        abstract fun del(order_id : Int)
        /**
         * Takes a String id and an Int tag while the four Model abroad calls take Int ids, so the
         * id has to be converted before it can reach any of them.
         */
        abstract fun abroadType(orderId: String, tag: Int)
        abstract fun remindStartCargo(order_id : Int)
        abstract fun confirmCargo(order_id : Int)

        abstract fun aliPay(map : HashMap<String, String>)
        /**
         * page matches Model.getBankCardList; isRefresh has no Model counterpart and can only
         * affect how the presenter handles the result.
         */
        abstract fun getBankCardList(isRefresh: Boolean, page : Int)
        abstract fun wxPay(map : HashMap<String, String>)
        abstract fun unionPay(map : HashMap<String, String>)

        abstract fun otherPay(map : HashMap<String, String>)
        abstract fun unionPayConfirm(orderId : String,agreeId : String,code : String)
        abstract fun resendCode(orderId : String,agreeId : String)
        abstract fun getTakeoutOrderDetail(id : String)
        abstract fun takeoutConfirmReceive(orderId : String)
        abstract fun takeoutCancelOrder(orderId : String)
        abstract fun takeoutDeleteOrder(orderId : String)

        abstract fun getMallOrderDetail(orderId : String)
        abstract fun mallConfirmOrder(orderId : String)
        abstract fun mallCancelOrder(orderId : String)
        abstract fun mallDelOrder(orderId : String)
        abstract fun mallReminderShipment(orderId : String)

        /**
         * Model.takeoutOrderAgain takes only the order id and returns Any, so the shopId for
         * View.takeoutAgainOrderSuccess has to come from this argument.
         */
        abstract fun takeoutOrderAgain(id : String,shopId :String)

        abstract fun getGroupDetail(orderId : String)
        abstract fun groupCancelOrder(orderId : String)//拼团订单取消
        abstract fun groupDelOrder(orderId : String)//删除订单
        abstract fun groupApplyRefund(orderId : String,goodsIds : String,reason : String)//申请退款

        abstract fun jdConfirmOrder(orderId : String)//确认收货
        abstract fun jdCancelOrder(orderId : String)//取消订单
        abstract fun jdDelOrder(orderId : String)//删除订单
        abstract fun jdRemindOrder(orderId : String)//提醒付款订单

        /**
         * isRefresh exists only at this level; page and type stay strings as in Model.loadData.
         */
        abstract fun loadData(page: String, type: String, isRefresh: Boolean)
        abstract fun getJDOrderDetail(orderId : String)

    }
}
