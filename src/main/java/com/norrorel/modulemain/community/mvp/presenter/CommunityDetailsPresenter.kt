/*
 * Drives the post detail screen by sending one request per method through CommunityDetailsModel,
 * subscribing an RxHttpObserver to it and routing the outcome to the view. Every request takes the
 * same path: onLoadingStart passes the observer to attachObserver, onCompleted hands the body to a
 * view callback, and onError reports the message. The view is reached through a safe call in every
 * callback, so a result that arrives when there is no view is dropped. The presenter keeps no
 * state of its own between calls.
 */
package com.norrorel.modulemain.community.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.community.entity.CommentListEntity
import com.norrorel.modulemain.community.entity.CommunityDetailsEntity
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.norrorel.modulemain.community.mvp.contract.CommunityDetailsContract
import com.norrorel.modulemain.community.mvp.model.CommunityDetailsModel

class CommunityDetailsPresenter : CommunityDetailsContract.Presenter() {

    /**
     * Creates the CommunityDetailsModel that this presenter's requests go through.
     */
    override fun createModel(): CommunityDetailsContract.Model {

        return CommunityDetailsModel()

    }

    /**
     * Loads one post by id, and entity!! means a successful reply with no body throws here instead
     * of reaching getDataSuccess.
     */
    override fun getData(id: Int) {

        getModel().getData(id).subscribe(object : RxHttpObserver<CommunityDetailsEntity>() {
            override fun onCompleted(msg: String?, entity: CommunityDetailsEntity?) {

                view?.getDataSuccess(entity!!)

            }

            // A failed load goes to view.error, while the other requests in this class show
            // failures as a toast.
            override fun onError(error: String?, code: String?) {
                view?.error(error!!)
            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            override fun onLoadingFinish() {

            }
        })

    }

    /**
     * Sends a like for the article with like_type passed on unchanged, and on success only signals
     * getCommunityLikeSuccess with no data.
     */
    override fun like(article_id: Int, like_type: Int) {

        getModel().like(article_id, like_type).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {

                view?.getCommunityLikeSuccess()

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            override fun onLoadingFinish() {

            }
        })

    }

    override fun comment(article_id: Int, comment_content: String) {

        // The reply is the new comment as a single CommentListEntity.DataBean, which the view
        // receives before a fixed success toast is shown.
        getModel().comment(article_id, comment_content).subscribe(object : RxHttpObserver<CommentListEntity.DataBean>() {
            override fun onCompleted(msg: String?, entity: CommentListEntity.DataBean?) {

                view?.getCommunityCommentSuccess(entity!!)
                view?.showToast("评论成功")

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            override fun onLoadingFinish() {

            }
        })

    }

    /**
     * Liking a comment reports only failures, because onCompleted is empty and the view gets no
     * success callback.
     */
    override fun commentLike(comment_id: Int, like_type: Int) {

        getModel().commentLike(comment_id, like_type).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            override fun onLoadingFinish() {

            }
        })

    }

    /**
     * Fetches one page of comments for post id, passing page to the model as given and handing the
     * whole CommentListEntity to the view, which is left to handle paging.
     */
    override fun getCommentData(id: Int, page: Int) {

        getModel().getCommentData(id, page).subscribe(object : RxHttpObserver<CommentListEntity>() {
            override fun onCompleted(msg: String?, entity: CommentListEntity?) {

                view?.getCommentDataSuccess(entity!!)

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            override fun onLoadingFinish() {
            }
        })

    }

    /**
     * Records a share of the article, and as with commentLike, only an error reaches the view.
     */
    override fun share(article_id: Int) {

        getModel().share(article_id).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)

            }

            override fun onLoadingFinish() {
            }
        })

    }

    /**
     * Loads the complaint categories and passes the list, asserted non-null, whole to
     * view.getComplainList.
     */
    override fun getComplainList() {

        getModel().getComplainList().subscribe(object : RxHttpObserver<List<ComplainEntity>>() {
            override fun onCompleted(msg: String?, entity: List<ComplainEntity>?) {

                view?.getComplainList(entity!!)

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)

            }

            override fun onLoadingFinish() {
            }
        })

    }

    /**
     * Files a complaint against comment_id under category cate2_id, and success shows a fixed
     * toast without sending data to the view.
     */
    override fun submitComplain(comment_id: Int, cate2_id: Int) {

        getModel().submitComplain(comment_id, cate2_id).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {

                view?.showToast("投诉成功")

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)

            }

            override fun onLoadingFinish() {
            }
        })

    }

}
