/*
 * Declares the MVP contract for commenting on a market order: the presenter takes the order's
 * scores and text, the model sends maps and base64 images to the server and returns response
 * observables, and the view exposes its chosen images through getImgs and is told of results
 * through getCommentSuccess and onSuccess.
 */
package com.en.moduleorder.market.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MarketOrderCommentContract {
    interface View : BaseMvpView {
        /**
         * Receives the fetched comment, typed with the mall package's comment entity, which
         * Model.getComment also returns.
         */
        fun getCommentSuccess(bean: MallOrderCommentEntity)

        fun onSuccess()

        fun getImgs(): ArrayList<String>
    }

    interface Model {
        /**
         * commit and upload both return ConfigEntity responses, while appendComment returns an
         * untyped body.
         */
        fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<ConfigEntity>>
        fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>>
        fun getComment(orderId: String): Observable<BaseResponseEntity<MallOrderCommentEntity>>
        fun appendComment(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * Scores and the anonymous flag are all strings, so the caller formats them before the
         * call.
         */
        abstract fun commit(
            orderId: String,
            goodsId: String,
            describeEvaluateScore: String,
            logisticsEvaluateScore: String,
            serviceEvaluateScore: String,
            anonymous: String,
            commentContent: String
        )

        abstract fun appendComment(comment_id: String, comment_content: String)
        abstract fun getComment(orderId: String)
    }
}
