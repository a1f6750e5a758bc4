/*
 * Declares the MVP types for a paged record list, filtered by shop_id and type, with an explicit
 * page size.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.OutRecordEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class OutRecordContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getVipRecordList(page: Int, size: Int, shop_id: Int, type: Int)
    }

    interface View : BaseMvpView {

        /**
         * data is nullable, so the View has to handle a missing entity.
         */
        fun getVipRecordList(data: OutRecordEntity?)
    }

    interface Model {
        fun getVipRecordList(page: Int, size: Int, shop_id: Int, type: Int): Observable<BaseResponseEntity<OutRecordEntity>>
    }
}
