/*
 * Declares the MVP roles for a refund request. count fetches a price for the chosen goods ids,
 * upload sends one base64 image, and commit sends the request to the Model as a HashMap, so the
 * Presenter must turn its seven string arguments into that map.
 */
package com.en.moduleorder.mall.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MallOrderRefundContract {
    interface Model {
        fun count(orderId:String, goodsIds:String):Observable<BaseResponseEntity<Double>>
        fun commit(map:HashMap<String, Any>):Observable<BaseResponseEntity<Any>>
        fun upload(base64:String):Observable<BaseResponseEntity<ConfigEntity>>
    }
    interface View: BaseMvpView {
        fun countSuccess(price: Double)
        fun getImgs():ArrayList<String>
        fun onSuccess()
    }
    abstract class Presenter:BaseRxMvpPresenter<Model, View>(){
        abstract fun count(orderId:String, goodsIds:String)
        abstract fun commit(orderId:String,type:String, goodsIds:String, refundPrice:String,
                            isReceive:String,reason:String,desc:String)
    }
}
