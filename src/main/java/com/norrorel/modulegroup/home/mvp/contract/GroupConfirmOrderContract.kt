/*
 * Defines the view, model and presenter roles for the group-buy order confirmation screen. The
 * model's calls return an Observable that wraps each result in BaseResponseEntity. The presenter's
 * calls take the same arguments but return nothing. The view's callbacks take the unwrapped
 * results: for example wxPay leads to WxPayResultEntity for wxSuccess, and aliPay leads to the
 * String that aliSuccess receives as sign.
 */
package com.norrorel.modulegroup.home.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.UnionPayEntity
import com.norrorel.modulegroup.bean.WxPayResultEntity
import com.norrorel.modulegroup.home.entity.GoodsCOuponEntity
import com.norrorel.modulegroup.home.entity.GroupConfirmOrderEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView

import io.reactivex.Observable

import java.util.HashMap

class GroupConfirmOrderContract {
    /**
     * Through BaseMvpLoadView, the screen's main loaded content is a GroupConfirmOrderEntity.
     */
    interface View : BaseMvpLoadView<GroupConfirmOrderEntity> {
        fun onCreateOrderSuccess(data: CreateOrderEntity)

        fun resendCodeSuccess()

        fun setPayModule(data: List<OrderPayMethodEntity>)

        fun unionSuccess(bean: UnionPayEntity)

        fun aliSuccess(sign: String)

        fun unionComfirmSuccess()

        fun onOtherPaySuccess()

        fun wxSuccess(bean: WxPayResultEntity)

        /**
         * Two callbacks for card lists: one sets a list and one adds to it, in the same way as
         * setData and addData on a load view.
         */
        fun getBankCardListSuccess(data: List<BankCardEntity>)

        fun addBankCardData(data: List<BankCardEntity>)

        fun getCoupon(data: GoodsCOuponEntity)

        /**
         * Nullable here, while the model's result type is non-null.
         */
        fun platFormCouponSuccess(platformCouponBean: PlatformCouponBean?)

    }

    interface Model {
        fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>

        fun otherPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>

        /**
         * Every argument is a String, in the same order as Presenter.createOrder.
         */
        fun createOrder(goods_id: String, goods_num: String, type: String, pink_id: String, isAppointment: String,add_eat_price: String, add_eat_goods: String): Observable<BaseResponseEntity<CreateOrderEntity>>

        fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>>

        fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>

        fun resendCode(orderId: String, agreeId: String): Observable<BaseResponseEntity<Any>>

        /**
         * Takes the same order and agree ids as resendCode, plus the code.
         */
        fun unionPayConfirm(orderId: String, agreeId: String, code: String): Observable<BaseResponseEntity<Any>>

        /**
         * The presenter has no matching method.
         */
        fun getPayModule(): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>>

        fun getBankCardList(page: Int): Observable<BaseResponseEntity<List<BankCardEntity>>>

        fun getCoupon(map: HashMap<String, String>): Observable<BaseResponseEntity<GoodsCOuponEntity>>

        fun platFormCoupon(money: String, shopId: String): Observable<BaseResponseEntity<PlatformCouponBean>>


    }

    interface Presenter {
        fun wxPay(map: HashMap<String, String>)

        fun otherPay(map: HashMap<String, String>)

        fun createOrder(goods_id: String, goods_num: String, type: String, pink_id: String, isAppointment: String, add_eat_price: String, add_eat_goods: String)

        fun aliPay(map: HashMap<String, String>)

        fun unionPay(map: HashMap<String, String>)

        fun resendCode(orderId: String, agreeId: String)

        fun unionPayConfirm(orderId: String, agreeId: String, code: String)

        /**
         * Unlike the model's call, this also takes isRefresh.
         */
        fun getBankCardList(isRefresh: Boolean, page: Int)

        fun getCoupon(map: HashMap<String, String>)

        fun platFormCoupon(money: String, shopId: String)
    }
}
