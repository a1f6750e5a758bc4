/*
 * Declares the MVP types for posting comments from string-keyed maps. The View reports either a
 * plain success or an error message.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbCommentAddContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun comment(map: HashMap<String, String>)
        /**
         * This has the same signature as comment. Both Model calls return Any, so neither one
         * gives the View any data.
         */
        abstract fun comments(map: HashMap<String, String>)
    }

    interface View : BaseMvpView {
        fun commentSuccess()
        /**
         * This is a failure path that carries a message string, declared in addition to whatever
         * BaseMvpView provides.
         */
        fun error(error: String)
    }

    interface Model {
        fun comment(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>
        fun comments(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>
    }
}
