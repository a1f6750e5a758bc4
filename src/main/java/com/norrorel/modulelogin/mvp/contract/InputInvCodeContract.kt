/*
 * Declares the invite-code screen: the presenter commits a code string through the Model, which
 * also fetches user info, and reports back through commitSuccess. Unlike the other contracts, the
 * code arrives as a presenter argument, not a View getter.
 */
package com.norrorel.modulelogin.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulelogin.entity.LoginEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

interface InputInvCodeContract {

    interface View:BaseMvpView{

        fun getLoginEntity():LoginEntity
        fun commitSuccess()
    }



    interface Model{
        fun commit(code:String):Observable<BaseResponseEntity<Any>>
        fun getUserInfo():Observable<BaseResponseEntity<UserInfoEntity>>

    }

    abstract  class Presenter:BaseRxMvpPresenter<InputInvCodeContract.Model,InputInvCodeContract.View>() {

        abstract fun commit(code:String)
        abstract fun getUserInfo()
    }
}
