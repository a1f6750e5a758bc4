/*
 * Declares the account logout MVP trio: the presenter's logout passes a remark string to the
 * model, which returns an Observable of BaseResponseEntity, and the view is told through
 * logoutSuccess.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class AccountLogoutContract {
    interface View : BaseMvpView {
        fun logoutSuccess()
    }

    interface Model {
        fun logout(logoff_remark: String): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * 成员注销
         */
        abstract fun logout(logoff_remark: String)
    }
}
