/*
 * Declares an MVP contract for an area bill list fetched by month and page. The view receives the
 * HxbBillAreaEntity through getDataArea, or a message string through error.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbBillAreaEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class BillListAreaContract {
    interface Model {
        fun getDataArea(month: String, page: Int): Observable<BaseResponseEntity<HxbBillAreaEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<BillListAreaContract.Model, BillListAreaContract.View>() {
        abstract fun getDataArea(month: String, page: Int)
    }

    interface View : BaseMvpView {
        fun getDataArea(data: HxbBillAreaEntity)

        /**
         * error is declared in this view on its own, next to whatever BaseMvpView declares.
         */
        fun error(error: String)
    }
}
