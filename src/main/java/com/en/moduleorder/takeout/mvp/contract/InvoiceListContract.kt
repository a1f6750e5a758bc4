/*
 * Defines the roles for a paged invoice list that can also delete entries by id.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.takeout.entity.InvoiceEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class InvoiceListContract {
    interface Model{
        fun getData(page:String?):Observable<BaseResponseEntity<List<InvoiceEntity>>>
        fun deleteItem(id:String):Observable<BaseResponseEntity<Any>>
    }

    interface View: BaseMvpLoadView<List<InvoiceEntity>> {
        /**
         * Accepts a nullable list, so callers may pass null when a page carries no data.
         */
        fun addData(data:List<InvoiceEntity>?)
        fun onDataFailure()
        fun onDeleteSuccess()
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        /**
         * isRefresh stays with the presenter; Model.getData receives only the page, which may be
         * null.
         */
        abstract fun getData(isRefresh:Boolean,page:String?)
        abstract fun deleteItem(id:String)
    }
}
