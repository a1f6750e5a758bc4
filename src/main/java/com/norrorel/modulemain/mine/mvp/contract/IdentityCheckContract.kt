/*
 * Declares the MVP types for checking a password string. The View gets a payload-free success.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class IdentityCheckContract {
    interface View: BaseMvpView {
        fun getSuccess()
    }

    interface Model{
        /**
         * The response is typed Any, so success carries no data back to the View.
         */
        fun loadData(pwd:String):Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun loadData(pwd:String)
    }
}
