/*
 * Ties a phone-binding screen, its presenter and a network model together. The View's getters
 * supply the phone, verification code and invite code. The Model returns response streams for
 * sending the code, binding the phone and fetching user info, and the presenter type is generic
 * over both.
 */
package com.norrorel.modulelogin.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulelogin.entity.LoginEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

interface BindPhoneContract {

    interface View : BaseMvpView {
        fun getPhone(): String

        fun getVerifyCode(): String

        fun setVerifyCode()

        fun bindSuccess()

        fun getInviteCodee(): String

        /**
         * Non-null, so a LoginEntity must exist whenever the presenter asks for one.
         */
        fun getLoginEntity():LoginEntity
        fun inputInvCode()
    }

    interface Model {
        fun getVCode( phone: String): Observable<BaseResponseEntity<Any>>
        fun bindPhone(map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>

        fun getUserInfo():Observable<BaseResponseEntity<UserInfoEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun sendVerifyCode()

        abstract fun bindPhone()

        abstract fun getUserInfo()

    }
}
