/*
 * Defines the contract for managing a list of payment codes. The Model turns the add, update,
 * delete and list requests into Rx observables of server responses. The Presenter exposes the same
 * four operations to the screen. The View receives either a save confirmation or the fetched list.
 */
package com.norrorel.modulemain.receive_payment.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.receive_payment.entity.HxbCodeListManagerEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbCodeListManagerContract {


    interface Model {
        fun add(name: String): Observable<BaseResponseEntity<Any>>
        fun update(id: Int, name: String): Observable<BaseResponseEntity<Any>>
        fun del(id: Int): Observable<BaseResponseEntity<Any>>
        fun getCodeList(): Observable<BaseResponseEntity<List<HxbCodeListManagerEntity>>>
    }

    interface View : BaseMvpView {
        fun saveCodeSuccess()
        fun getCodeList(data: List<HxbCodeListManagerEntity>)
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun add(name: String)
        abstract fun update(id: Int, name: String)
        abstract fun del(id: Int)
        abstract fun getCodeList()
    }

}
