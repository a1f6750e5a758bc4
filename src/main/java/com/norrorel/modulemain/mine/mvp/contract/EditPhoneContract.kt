/*
 * Declares the MVP contract for binding a phone number in two steps: request a code for the phone,
 * then submit the phone with the code. The view hears vgSuccess after the first step and onSuccess
 * after the second.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 绑定手机号
 */
class EditPhoneContract {

    interface Model {

        /**
         * 获取验证码
         */
        fun getVerifyCode(phone: String): Observable<BaseResponseEntity<Any>>

        /***提交数据*/
        fun setPhoneNumber(phone: String, code: String): Observable<BaseResponseEntity<Any>>

    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getVerifyCode(phone: String)

        abstract fun setPhoneNumber(phone: String, code: String)

    }

    interface View : BaseMvpView {
        fun onSuccess()

        /**
         * vgSuccess gets back the phone the code was sent to, ready for setPhoneNumber.
         */
        fun vgSuccess(phone: String)

    }
}
