/*
 * Declares an MVP contract for a bill list fetched by month and page. The view receives the
 * BillListEntity through getData, or a message string through error.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class BillListContract {
    interface Model {
        fun getData(month: String, page: Int): Observable<BaseResponseEntity<BillListEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<BillListContract.Model, BillListContract.View>() {
        abstract fun getData(month: String, page: Int)
    }

    interface View : BaseMvpView {
        fun getData(data: BillListEntity)

        /**
         * error takes the message as a plain String.
         */
        fun error(error: String)
    }
}
