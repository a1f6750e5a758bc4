/*
 * Defines the view, model and presenter roles for the takeout collection screen. The presenter
 * gets observables from the model and reports list data, errors and delete success back to the
 * view.
 */
package com.melnenix.magicstickermall.module_takeout.collect.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.melnenix.magicstickermall.module_takeout.collect.entity.TakeoutCollectEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class TakeoutCollectContract {
    interface View : BaseMvpLoadView<List<TakeoutCollectEntity>> {
        fun onSuccess()
        /**
         * The presenter checks this after each page loads to decide whether to mark every new item
         * as checked.
         */
        fun isSelectAll() : Boolean
    }

    interface Model {
        fun del(ids: String, collectType: String): Observable<BaseResponseEntity<Any>>
        fun loadData(page: String, type: Int, moduleType: Int): Observable<BaseResponseEntity<List<TakeoutCollectEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<TakeoutCollectContract.Model, TakeoutCollectContract.View>() {
        abstract fun del(ids: String, collectType: String)
        abstract fun loadData(page: String, type: Int, moduleType: Int, isRefresh: Boolean)
    }
}
