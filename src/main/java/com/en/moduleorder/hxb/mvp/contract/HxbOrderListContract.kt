/*
 * Declares the MVP contract for the order list screen: the presenter takes list, detail and
 * per-order action requests and forwards each to the Model. The Model returns network Observables
 * wrapped in BaseResponseEntity, and the presenter reports the results back through View
 * callbacks. Lists are paged and filtered through getData(page, state), order actions are keyed by
 * order_id, and refund cancellation uses refund_id.
 */
package com.en.moduleorder.hxb.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.en.moduleorder.hxb.entity.HxbOrderListEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class HxbOrderListContract {
    /**
     * Each method returns an Observable of the server response, which the Presenter subscribes to.
     */
    interface Model {
        fun getData(page: Int, state: Int): Observable<BaseResponseEntity<HxbOrderListEntity>>
        fun getOrderDetails(order_id: Int): Observable<BaseResponseEntity<HxbOrderListDetailsEntity>>
        fun del(order_id: Int): Observable<BaseResponseEntity<Any>>
        fun remindStartCargo(order_id: Int): Observable<BaseResponseEntity<Any>>
        fun confirmCargo(order_id: Int): Observable<BaseResponseEntity<Any>>
        fun cancel(order_id: Int): Observable<BaseResponseEntity<Any>>
        fun refundCancel(refund_id: Int): Observable<BaseResponseEntity<Any>>
    }

    interface View : BaseMvpView {
        fun complete()
        fun getData(data: HxbOrderListEntity)
        fun getOrderDetails(data: HxbOrderListDetailsEntity)
        fun error(error: String)
        /**
         * cancelSuccess is the shared success callback for cancel, del, confirmCargo and
         * refundCancel, not only for cancel.
         */
        fun cancelSuccess()
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(page: Int, state: Int)
        abstract fun getOrderDetails(order_id: Int)
        abstract fun del(order_id: Int)
        abstract fun remindStartCargo(order_id: Int)
        abstract fun confirmCargo(order_id: Int)
        abstract fun cancel(order_id: Int)
        abstract fun refundCancel(refund_id: Int)
    }
}
