/*
 * Defines the roles for adding or editing an invoice, with a separate View callback for each
 * outcome.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class EditInvoiceContract {
    interface Model{
        fun add(type:String?,title:String?,tax:String?):Observable<BaseResponseEntity<Any>>
        fun edit(id:String, type:String?, title:String?, tax:String?):Observable<BaseResponseEntity<Any>>
    }

    interface View: BaseMvpView {
        /**
         * Returns Int, whereas Model.add and Model.edit take type as String?, so a conversion sits
         * between them.
         */
        fun getType():Int
        fun getHead():String
        fun getNumber():String
        fun onAddSuccess()
        fun onEditSuccess()
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun add()
        /**
         * The id is nullable here but required by Model.edit, so an implementation must resolve
         * null first.
         */
        abstract fun edit(id:String?)
    }
}
