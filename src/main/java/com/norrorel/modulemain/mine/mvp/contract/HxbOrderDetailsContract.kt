/*
 * Declares the MVP types for an order detail screen. The screen loads an order by id and offers
 * delete, take and shipment actions on that same id. Each action has a matching success callback
 * on the View that carries no payload.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbAllOrderListDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbOrderDetailsContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(order_id: Int)
        abstract fun delOrder(order_id: Int)
        abstract fun takeOrder(order_id: Int)
        abstract fun shipmentsOrder(order_id: Int)
    }

    interface View : BaseMvpView {
        fun getData(data: HxbOrderDetailsEntity)
        /**
         * These three callbacks take no arguments. After an action, the View learns only that it
         * succeeded, not any new order state.
         */
        fun delSuccess()
        fun takeSuccess()
        fun shipmentsSuccess()
    }

    interface Model {
        fun getData(order_id: Int): Observable<BaseResponseEntity<HxbOrderDetailsEntity>>
        /**
         * This returns a different entity type from getData for the same order_id.
         */
        fun getOrderDetails(order_id: Int):Observable<BaseResponseEntity<HxbAllOrderListDetailsEntity>>

        /**
         * The action calls below return Any, so their response bodies carry no typed data.
         */
        fun delOrder(order_id: Int): Observable<BaseResponseEntity<Any>>

        fun takeOrder(order_id: Int): Observable<BaseResponseEntity<Any>>
        fun shipmentsOrder(order_id: Int): Observable<BaseResponseEntity<Any>>
    }
}
