/*
 * Declares the MVP contract for commenting on a group-buy order. The Model works with a request
 * map and an encoded image string, while the presenter takes separate form fields.
 */
package com.en.moduleorder.groupbuy.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyCommentEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

/**
 * 拼团订单评价
 */
class GroupBuyOrderCommentContract {
    interface View : BaseMvpView {
        fun onSuccess()
        fun getCommentSuccess(bean: GroupBuyCommentEntity)
        /**
         * Nullable, so callers must handle a view that has no image list to give.
         */
        fun getImgs(): ArrayList<String>?
    }

    interface Model {
        fun getComment(commentId: String): Observable<BaseResponseEntity<GroupBuyCommentEntity>>
        fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<ConfigEntity>>
        fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>>
    }
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getComment(commentId: String)
        /**
         * The score and anonymous flag arrive as strings; to reach Model.commit a subclass must
         * put them into a HashMap<String, Any>.
         */
        abstract fun commit(
            orderId: String,
            goodsId: String,
            describeEvaluateScore: String,
            anonymous: String,
            commentContent: String
        )
    }
}
