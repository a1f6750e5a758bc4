/*
 * Declares the MVP roles for an order comment screen: fetching an existing comment, appending to
 * one, committing a new scored comment and uploading pictures. The Presenter takes separate
 * fields, but the Model's appendComment and commit take a HashMap, so the Presenter must build
 * that map before it calls the Model.
 */
package com.en.moduleorder.mall.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MallOrderCommentContract {
    interface Model {
        fun getComment(orderId:String):Observable<BaseResponseEntity<MallOrderCommentEntity>>
        fun appendComment(map:HashMap<String, Any>):Observable<BaseResponseEntity<Any>>
        fun commit(map:HashMap<String, Any>):Observable<BaseResponseEntity<ConfigEntity>>
        fun upload(base64:String): Observable<BaseResponseEntity<ConfigEntity>>
    }
    interface View:BaseMvpView{
        fun getCommentSuccess(bean:MallOrderCommentEntity)
        /**
         * Lets the Presenter read the images chosen on screen, while Model.upload takes one base64
         * string per call.
         */
        fun getImgs():ArrayList<String>
        fun onSuccess()
    }
    abstract class Presenter:BaseRxMvpPresenter<Model, View>(){
        abstract fun getComment(orderId:String)
        abstract fun appendComment(comment_id:String, comment_content:String)
        abstract fun commit(orderId:String, goodsId:String,
                            describeEvaluateScore:String,
                            logisticsEvaluateScore:String,
                            serviceEvaluateScore:String,
                            anonymous:String,
                            commentContent:String)
    }
}
