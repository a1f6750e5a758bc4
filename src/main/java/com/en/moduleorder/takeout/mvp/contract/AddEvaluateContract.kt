/*
 * Defines the Model, View and Presenter roles for submitting an evaluation. Presenter.commit takes
 * no arguments, so an implementation has to read every input from the View getters and hand them
 * to the Model as one field map.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

class AddEvaluateContract {
    interface Model{
        fun commit(map: HashMap<String,Any>):Observable<BaseResponseEntity<Any>>
        /**
         * Takes a single base64 string, while View.imgs returns a list of them.
         */
        fun upload(base64:String):Observable<BaseResponseEntity<ConfigEntity>>
    }

    interface View: BaseMvpView {
        fun orderId():String
        fun starComposite():Int
        fun starPack():Int
        fun starFlavor():Int
        fun goodsComment():String
        fun riderComment():Int
        fun content():String
        fun isAnonymous():Int
        fun imgs():ArrayList<String>
        fun onSuccess()
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun commit()
    }
}
