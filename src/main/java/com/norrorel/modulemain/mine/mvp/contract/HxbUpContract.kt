/*
 * Declares the MVP types for loading an HxbUpEntity and then submitting an id and name to get an
 * HxbUpResultEntity. The View has callbacks for each result, for errors, and explicit loading and
 * complete hooks.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbUpEntity
import com.norrorel.modulemain.mine.entity.HxbUpResultEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbUpContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData()
        /**
         * id is an Int and name is a String. Both are passed straight through with the same types
         * in the Model's up.
         */
        abstract fun up(id: Int, name: String)
    }

    interface View : BaseMvpView {
        fun error(error: String)
        fun getData(data: HxbUpEntity)
        fun upData(data: HxbUpResultEntity)
        /**
         * loading and complete give the View separate start and end hooks, in addition to its
         * error callback.
         */
        fun loading()
        fun complete()
    }

    interface Model {
        fun getData(): Observable<BaseResponseEntity<HxbUpEntity>>
        fun up(id: Int, name: String): Observable<BaseResponseEntity<HxbUpResultEntity>>
    }
}
