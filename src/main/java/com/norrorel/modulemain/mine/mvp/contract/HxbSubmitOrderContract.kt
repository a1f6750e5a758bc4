/*
 * Declares the MVP types for submitting an order from a string map. The result is an
 * HxbSubmitOrderEntity, which is passed to the View on success.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbSubmitOrderEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbSubmitOrderContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun submitOrder(map: HashMap<String, String>)

    }

    interface View : BaseMvpView {
        /**
         * Unlike most success callbacks in these contracts, this one receives the typed response
         * data.
         */
        fun submitSuccess(data: HxbSubmitOrderEntity)
    }

    interface Model {
        fun submitOrder(map: HashMap<String, String>): Observable<BaseResponseEntity<HxbSubmitOrderEntity>>

    }
}
