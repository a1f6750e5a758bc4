/*
 * Declares the MVP contract for the meal order list screen. The presenter takes page, state and
 * search-text requests plus delete, detail and refund-cancel actions, and hands each to a Model
 * method that returns an Observable. Results go back through the View.
 */
package com.en.moduleorder.meal.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class MealOrderListContract {

    /**
     * Each abstract action returns nothing; its outcome reaches the View through callbacks, not as
     * a return value.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(page: Int, state: Int, content: String)
        abstract fun del(order_id: Int)
        abstract fun getDetails(id: Int)
        abstract fun cancel(refund_id: Int)
    }

    interface Model {
        fun getData(page: Int, state: Int, content: String): Observable<BaseResponseEntity<MealOrderListEntity>>
        fun getDetails(id: Int): Observable<BaseResponseEntity<MealOrderDetailsEntity>>
        fun del(order_id: Int): Observable<BaseResponseEntity<Any>>
        fun cancel(refund_id: Int): Observable<BaseResponseEntity<Any>>
    }

    interface View : BaseMvpView {
        fun getData(data: MealOrderListEntity)
        fun getDataDetails(data: MealOrderDetailsEntity)

        fun error(error: String)
        fun cancelSuccess()
    }
}
