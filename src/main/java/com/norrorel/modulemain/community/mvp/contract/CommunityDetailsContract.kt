/*
 * Defines the MVP roles for a single community article. The Presenter loads the article, pages of
 * its comments and the complaint list. It also sends likes, shares, comments, comment likes and
 * complaints, each through a Model method that returns an Observable. Results come back through
 * the View callbacks, and failures come back through error.
 */
package com.norrorel.modulemain.community.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.community.entity.CommentListEntity
import com.norrorel.modulemain.community.entity.CommunityDetailsEntity
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class CommunityDetailsContract {
    interface View : BaseMvpView {
        fun getDataSuccess(data: CommunityDetailsEntity)
        fun getCommentDataSuccess(data: CommentListEntity)
        fun getCommunityLikeSuccess()
        /**
         * Receives the single comment returned after posting, typed as one
         * CommentListEntity.DataBean rather than a whole list.
         */
        fun getCommunityCommentSuccess(data: CommentListEntity.DataBean)
        fun getComplainList(data: List<ComplainEntity>)

        fun error(error: String)
    }

    interface Model {
        fun getData(id: Int): Observable<BaseResponseEntity<CommunityDetailsEntity>>
        /**
         * page selects which page of comments to fetch for the article with this id.
         */
        fun getCommentData(id: Int,page:Int): Observable<BaseResponseEntity<CommentListEntity>>

        fun like(article_id: Int, like_type: Int): Observable<BaseResponseEntity<Any>>
        fun share(article_id: Int): Observable<BaseResponseEntity<Any>>
        /**
         * The Model's comment returns the created comment itself, and that is what
         * getCommunityCommentSuccess receives.
         */
        fun comment(article_id: Int, comment_content: String): Observable<BaseResponseEntity<CommentListEntity.DataBean>>
        /**
         * commentLike targets a comment id, while like targets an article id; both carry a
         * like_type.
         */
        fun commentLike(comment_id: Int, like_type: Int): Observable<BaseResponseEntity<Any>>

        fun getComplainList(): Observable<BaseResponseEntity<List<ComplainEntity>>>
        fun submitComplain(comment_id: Int, cate2_id: Int): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        abstract fun getData(id: Int)
        abstract fun getCommentData(id: Int,page:Int)

        abstract fun like(article_id: Int,like_type: Int)
        abstract fun share(article_id: Int)
        abstract fun comment(article_id: Int,comment_content: String)
        abstract fun commentLike(comment_id:Int,like_type:Int)

        abstract fun getComplainList()
        abstract fun submitComplain(comment_id: Int, cate2_id: Int)
    }
}
