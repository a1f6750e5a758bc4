/*
 * Declares the MVP contract for a single meal refund: the presenter loads the refund by id or
 * cancels it through the Model's Observable calls and reports to the View.
 */
package com.en.moduleorder.meal.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.meal.entity.MealRefundEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class MealRefundContract {

    /**
     * getData here is served by Model.getDetails; the Model has no method of the same name.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(refund_id: Int)
        abstract fun cancel(refund_id: Int)
    }

    interface Model {
        fun getDetails(refund_id: Int): Observable<BaseResponseEntity<MealRefundEntity>>
        fun cancel(refund_id: Int): Observable<BaseResponseEntity<Any>>
    }

    interface View : BaseMvpView {
        fun getData(data: MealRefundEntity)

        fun error(error: String)
        fun cancelSuccess()
    }
}
