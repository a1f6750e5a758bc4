/*
 * Declares the password change MVP contract: the presenter sends the old password, the new
 * password and its confirmation to the model, and the view gets onSuccess.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class EditPassWordContract {

    interface Model {
        /***修改密码*/
        fun commit(oldPassWord:String, newPassWord:String, confiPassword:String): Observable<BaseResponseEntity<Any>>

    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * The three strings are forwarded in the same order as the model's commit.
         */
        abstract fun commit(oldPassWord:String, newPassWord:String, confiPassword:String)
    }

    interface View : BaseMvpView {
        fun onSuccess()
    }
}
