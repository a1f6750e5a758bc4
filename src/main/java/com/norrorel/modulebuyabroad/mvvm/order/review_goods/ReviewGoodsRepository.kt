/*
 * Wraps the order and review calls on AbroadService for the review screens. Each suspend method
 * gets the service from HttpManager at call time and passes its arguments on unchanged. It returns
 * the service's BaseBean without unwrapping, so callers must run it inside a coroutine and check
 * the result themselves.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.ImageUploadBean
import com.norrorel.modulebuyabroad.bean.OrderCommentBean
import com.norrorel.modulebuyabroad.bean.OrderCommentDetailsBean
import com.norrorel.modulebuyabroad.bean.OrderDetailsBean

class ReviewGoodsRepository {
    /**
     * 订单详情
     */
    suspend fun orderDetails(orderId: Int): BaseBean<OrderDetailsBean> {
        // The order id is passed on as an Int, while the comment methods take nullable Strings.
        return HttpManager.getInstance().createApi(AbroadService::class.java).orderDetail(orderId)
    }

    /**
     * The image goes up as a base64 string, which may be null, and the ImageUploadBean comes back
     * still wrapped.
     */
    suspend fun upload(base64: String?): BaseBean<ImageUploadBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java).uploadPic(base64)
    }

    /**
     * The three scores and the anonymous flag are plain Ints sent as given; no range check is done
     * here. The text and image arguments may be null.
     */
    suspend fun orderComment(
        orderId: String?, orderGoodsId: String?,
        describeEvaluateScore: Int,
        logisticsEvaluateScore: Int,
        serviceEvaluateScore: Int,
        anonymous: Int,
        commentContent: String?,
        commentImage: String?,
    ): BaseBean<OrderCommentBean> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .orderComment(
                orderId,
                orderGoodsId,
                describeEvaluateScore,
                logisticsEvaluateScore,
                serviceEvaluateScore,
                anonymous,
                commentContent,
                commentImage
            )

    }

    /**
     * The follow-up is tied to an existing comment id. The untyped BaseBean<Any> response leaves
     * the caller only the wrapper to inspect.
     */
    suspend fun orderAppendComment(
        commentId: String?,
        commentContent: String?,
        commentImage: String?,
    ): BaseBean<Any> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .appendComment(
                commentId,
                commentContent,
                commentImage
            )

    }

    /**
     * 订单评论详情
     */
    suspend fun orderCommentDetails(commentId: String?): BaseBean<OrderCommentDetailsBean> {
        // The id may be null and is passed on without any check.
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .commentDetail(commentId)
    }

}
