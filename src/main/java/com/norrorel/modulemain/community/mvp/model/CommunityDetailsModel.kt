/*
 * Implements the detail-screen Model by forwarding each call to the matching ApiServicer endpoint.
 * Each method gets that endpoint from HttpManager.instance.createApi and composes the result with
 * RxHelper.io_main() before returning it. No method keeps state between calls, and each one asks
 * createApi for the API object again. Arguments pass through unchanged and in the same order.
 */
package com.norrorel.modulemain.community.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.community.entity.CommentListEntity
import com.norrorel.modulemain.community.entity.CommunityDetailsEntity
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.norrorel.modulemain.community.mvp.contract.CommunityDetailsContract

import io.reactivex.Observable

class CommunityDetailsModel :CommunityDetailsContract.Model{
    override fun getData(id: Int): Observable<BaseResponseEntity<CommunityDetailsEntity>> {
        // Fetches one article's details by its id through getCommunityDetails.
        return HttpManager.instance.createApi(ApiServicer::class.java).getCommunityDetails(id)
            .compose(RxHelper.io_main())
    }

    override fun getCommentData(id: Int,page:Int): Observable<BaseResponseEntity<CommentListEntity>> {
        // The article id and page number go to getCommunityDetailsCommentList in that order.
        return HttpManager.instance.createApi(ApiServicer::class.java).getCommunityDetailsCommentList(id,page)
            .compose(RxHelper.io_main())
    }

    override fun like(article_id: Int, like_type: Int): Observable<BaseResponseEntity<Any>> {
        // like calls the communityLick endpoint, passing article_id and like_type through as
        // given.
        return HttpManager.instance.createApi(ApiServicer::class.java).communityLick(article_id,like_type)
            .compose(RxHelper.io_main())
    }

    override fun comment(article_id: Int, comment_content: String): Observable<BaseResponseEntity<CommentListEntity.DataBean>> {
        // comment_content is sent as given, and the response body holds the single created comment
        // as CommentListEntity.DataBean.
        return HttpManager.instance.createApi(ApiServicer::class.java).communityComment(article_id,comment_content)
            .compose(RxHelper.io_main())
    }

    override fun commentLike(comment_id: Int, like_type: Int): Observable<BaseResponseEntity<Any>> {
        // Calls communityCommentLike with a comment id rather than an article id.
        return HttpManager.instance.createApi(ApiServicer::class.java).communityCommentLike(comment_id,like_type)
            .compose(RxHelper.io_main())
    }

    override fun share(article_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).communityShare(article_id)
            .compose(RxHelper.io_main())
    }

    override fun getComplainList(): Observable<BaseResponseEntity<List<ComplainEntity>>> {
        // Takes no arguments and yields the complaint entries as a list inside BaseResponseEntity.
        return HttpManager.instance.createApi(ApiServicer::class.java).getComplainList()
            .compose(RxHelper.io_main())
    }

    override fun submitComplain(comment_id: Int, cate2_id: Int): Observable<BaseResponseEntity<Any>> {
        // comment_id and cate2_id are forwarded in that order to submitComplain on ApiServicer.
        return HttpManager.instance.createApi(ApiServicer::class.java).submitComplain(comment_id,cate2_id)
            .compose(RxHelper.io_main())
    }
}
