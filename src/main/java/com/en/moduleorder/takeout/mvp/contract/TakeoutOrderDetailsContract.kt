/*
 * Defines the roles for a single takeout order detail screen: loading it, cancel, confirm receipt,
 * order again, reminder, and listing and claiming available coupons. Order actions take an order
 * id string, while the coupon list call takes nothing and the claim takes a nullable platId.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class TakeoutOrderDetailsContract {
    interface Model{
        fun loadData(orderId:String):Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>>
        fun cancelOrder(id: String):Observable<BaseResponseEntity<Any>>
        fun confirmReceive(id: String):Observable<BaseResponseEntity<Any>>
        fun orderAgain(id: String):Observable<BaseResponseEntity<Any>>
        fun remindOrder(id: String):Observable<BaseResponseEntity<Any>>
        fun takeAvailableCouponBean():Observable<BaseResponseEntity<List<TakeAvailableCouponBean>>>
        fun receiveCoupon(platId: String?):Observable<BaseResponseEntity<Any>>
    }

    interface View: BaseMvpLoadView<TakeoutOrderDetailsEntity> {
        fun onSuccess()
        fun againOrderSuccess()
        /**
         * Takes a nullable list, so the view has to handle null as well as an empty list.
         */
        fun takeAvailableCouponSuccess(takeAvailableCouponBeans:List<TakeAvailableCouponBean>?)
        /**
         * Unlike the other callbacks here, this one reports both success and failure through the
         * Boolean.
         */
        fun receiveCoupon(success:Boolean)
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun loadData(orderId: String)
        abstract fun cancelOrder(id: String)
        abstract fun confirmReceive(id:String)
        abstract fun orderAgain(id:String)
        abstract fun remindOrder(id: String)
        abstract fun takeAvailableCouponBean()
        abstract fun receiveCoupon(platId: String?)
    }
}
