/*
 * Defines the roles for a refund request: the View supplies a chosen reason, a typed reason, an id
 * and an image list, and the Model commits a field map, uploads one base64 image per call and
 * fetches order details.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

class ReFundContract {
    interface Model{
        fun commit(map: HashMap<String,Any>):Observable<BaseResponseEntity<Any>>
        fun upload(base64:String):Observable<BaseResponseEntity<ConfigEntity>>
        fun getOrderDetail(orderId:String):Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>>
    }

    interface View: BaseMvpView {
        fun getReason():String
        fun getInputReason():String
        fun getID():String
        fun getImageList():ArrayList<String>
        fun onSuccess()
        fun getDetailSuccess(bean:TakeoutOrderDetailsEntity)
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        /**
         * Both Presenter methods take no arguments, so the order id has to come from View.getID.
         */
        abstract fun commit()
        abstract fun getOrderDetail()
    }
}
