/*
 * Declares the MVP types for loading one user order's details by order_id. The View receives an
 * HxbUserOrderDetailsEntity.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbUserOrderDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbUserOrderDetailsContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(order_id: Int)


    }

    interface View : BaseMvpView {
        /**
         * This is the only View callback here, so no error method is declared in this contract.
         */
        fun getDataSuccess(data: HxbUserOrderDetailsEntity)
    }

    interface Model {
        fun getData(order_id: Int): Observable<BaseResponseEntity<HxbUserOrderDetailsEntity>>

    }
}
