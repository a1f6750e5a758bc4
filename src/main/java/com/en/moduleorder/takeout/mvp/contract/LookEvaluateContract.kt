/*
 * Defines the roles for viewing an evaluation, adding a follow-up text to it and deleting it, each
 * keyed by an id string. Every Presenter method maps to one Model call of the same name, and each
 * of those calls has one matching View callback for its success.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.takeout.entity.AddEvaluateEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class LookEvaluateContract {
    interface Model{
        fun getComment(id:String):Observable<BaseResponseEntity<AddEvaluateEntity>>
        fun addEvaluated(id:String,str:String):Observable<BaseResponseEntity<Any>>
        fun delete(id: String):Observable<BaseResponseEntity<Any>>
    }

    interface View: BaseMvpView {
        fun getCommentSuccess(data:AddEvaluateEntity)
        fun onAddSuccess()
        fun onDeleteSuccess()
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun getComment(id:String)
        abstract fun addEvaluated(id: String,str: String)
        abstract fun delete(id:String)
    }
}
