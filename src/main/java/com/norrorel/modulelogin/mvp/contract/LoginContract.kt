/*
 * Declares the main login screen, covering SMS code, password, QQ, WeChat and shanYanLogin
 * sign-in. Each Model login call yields a LoginEntity stream. onLoginSuccess needs both a
 * LoginEntity and a UserInfoEntity, so reporting success also needs a getUserInfo result.
 * inputInvCode and bindPhone hand the LoginEntity to the View for the other routes.
 */
package com.norrorel.modulelogin.mvp.contract

import cn.sharesdk.framework.Platform

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulelogin.entity.LoginEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

interface LoginContract {

    interface View : BaseMvpView {

        fun getPhone(): String

        fun getInviteCodee():String
        /**
         * Nullable, unlike the other getters, so callers must handle a missing password.
         */
        fun getPassword(): String?

        fun getVerifyCode(): String

        fun sendVerifyCode()

        fun setVerifyCode(code: String)

        fun onLoginSuccess(loginEntity: LoginEntity,userInfoEntity: UserInfoEntity)

        fun inputInvCode(loginEntity: LoginEntity)

        fun bindPhone(loginEntity: LoginEntity)
    }

    interface Model {
        fun getVCode( phone: String): Observable<BaseResponseEntity<Any>>
        fun loginSms(phone: String, vCode: String, invCode: String): Observable<BaseResponseEntity<LoginEntity>>
        fun loginMobile(phone: String, pwd: String): Observable<BaseResponseEntity<LoginEntity>>

        fun getUserInfo():Observable<BaseResponseEntity<UserInfoEntity>>
        fun loginWechat(map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>
        fun loginQQ(map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>
        fun shanYanLogin(map: HashMap<String, Any>): Observable<BaseResponseEntity<LoginEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        abstract fun sendVerifyCode()

        abstract fun login(loginType: Int)

        /**
         * getPlatform takes a platform name as a String, while loginQQ and loginWechat take a
         * ShareSDK Platform object.
         */
        abstract fun getPlatform(platformType: String)

        abstract fun loginQQ(platform: Platform)

        abstract fun loginWechat(platform: Platform)

        abstract fun shanYanLogin(token: String)

    }


}
