/*
 * Declares the password-reset and password-change flow. The View supplies the phone, the code and
 * the passwords plus an isForgetPwd flag. The Model sends the SMS code and commits a caller-built
 * map of fields.
 */
package com.norrorel.modulelogin.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

interface ForgetPasswordContract {

    interface View : BaseMvpView {
        fun getPhone(): String
        fun getVerifyCode(): String
        fun getPassword(): String

        /**
         * Boolean switch between two modes that share this one contract and its single commitData
         * call.
         */
        fun isForgetPwd(): Boolean
        fun getNewPassword(): String
        fun setVerifyCode()
        fun editPwdSuccess()

    }

    interface Model {
        fun getVCode(phone: String): Observable<BaseResponseEntity<Any>>
        fun commitData(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun sendVerifyCode()

        abstract fun commitData()
    }
}
