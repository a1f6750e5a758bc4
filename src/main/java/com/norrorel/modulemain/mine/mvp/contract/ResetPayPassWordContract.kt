/*
 * Declares the MVP types for requesting a verification code sent to a phone number. Success is
 * reported with that phone string.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class ResetPayPassWordContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getVerifyCode(phone: String)
    }

    interface View : BaseMvpView {

        /**
         * The Model's response is typed Any, so the phone passed here is not carried by that
         * response's type.
         */
        fun vgSuccess(phone: String)
    }

    interface Model {
        fun getVerifyCode(phone: String): Observable<BaseResponseEntity<Any>>


    }
}
