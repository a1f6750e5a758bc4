/*
 * Backs the screen for reviewing an order's goods: it loads order and comment details, asks for
 * camera and storage permissions, and submits a new or appended review. A submit starts in a
 * public photo method. It converts each local image path to base64 and uploads the images one
 * after another. It joins the returned URLs with commas and hands the string to a private method,
 * which sends the comment through the base launch helper. Upload and submit both report progress
 * on orderCommentState, so one observer sees errors from either stage. Only the submit result goes
 * to orderCommentValue or orderAppendCommentValue.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.util.UploadImageUtil
import com.norrorel.modulebuyabroad.bean.ImageUploadBean
import com.norrorel.modulebuyabroad.bean.OrderCommentBean
import com.norrorel.modulebuyabroad.bean.OrderCommentDetailsBean
import com.norrorel.modulebuyabroad.bean.OrderDetailsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewGoodsViewModel : BaseViewModel() {
    /**
     * Built on first use and then shared by every request this ViewModel makes.
     */
    private val mRepository: ReviewGoodsRepository by lazy { ReviewGoodsRepository() }

    /**
     * Receives SuccessState when the requested permissions are granted, or ErrorState with a
     * message when they are denied; postValue lets the callback set it from any thread.
     */
    val permission: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }


    /**
     * Shared by the upload stage and the submit stage of both new and appended comments.
     */
    val orderCommentState: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }
    /**
     * Receives the result of an appended comment, passed to the base launch helper.
     */
    val orderAppendCommentValue: MutableLiveData<Any> by lazy { MutableLiveData() }
    val orderCommentValue: MutableLiveData<OrderCommentBean> by lazy { MutableLiveData() }

    /**
     * 订单详情
     */
    fun orderDetails(orderId: Int): LiveData<OrderDetailsBean> {
        // The repository call runs inside the base emit helper, whose LiveData is returned for the
        // caller to observe.
        return emit { mRepository.orderDetails(orderId) }
    }

    /**
     * 检查相机和存储权限
     */
    fun checkPermission() {
        // Requests the two permission groups together; the callback below turns the outcome into a
        // state on permission.
        PermissionUtils.permission("CAMERA", "STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    permission.postValue(SuccessState)
                }

                override fun onDenied() {
                    permission.postValue(ErrorState("权限被拒绝,该功能无法使用"))
                }
            })
            .rationale { _, request -> request!!.again(true) }
            .request()
    }

    /**
     * 评论详情
     */
    fun orderCommentDetails(commentId: String): LiveData<OrderCommentDetailsBean> {
        return emit { mRepository.orderCommentDetails(commentId) }
    }

    /**
     * 追加评论图片上传
     */
    fun orderAppendCommentPhoto(
        imageFile: List<String>,
        commentId: String,
        commentContent: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Collects each uploaded URL followed by a comma; for example, uploads returning a
                // and b give "a,b,".
                val imagePathBuild = StringBuilder()
                for (imagePath in imageFile) {
                    val base64 = UploadImageUtil.getInstance()
                        .imageToBase64(imagePath)
                    // Called directly, so images go up one at a time in list order and the next
                    // one starts only after the previous finishes.
                    val upload = mRepository.upload(base64)
                    // The response data is cast to ImageUploadBean before its url is read.
                    imagePathBuild.append((upload.data as ImageUploadBean?)?.url).append(",")
                }
                // Each loop pass appends at least a comma, so the builder is empty only when
                // imageFile is empty, and then the comment is sent with no images.
                if (imagePathBuild.isEmpty()) {
                    orderAppendComment(
                        commentId,
                        commentContent,
                        null
                    )
                } else {
                    // Drops the trailing comma, so "a,b," becomes "a,b".
                    val commentImage = imagePathBuild.deleteCharAt(imagePathBuild.length - 1).toString()
                    orderAppendComment(
                        commentId,
                        commentContent,
                        commentImage
                    )
                }
            } catch (e: Exception) {
                // If a base64 conversion or an upload throws, the remaining images are skipped and
                // no comment is sent. The error is set before FinishState, so observers get the
                // message before the finish signal.
                orderCommentState.value = ErrorState(httpState(e))
                orderCommentState.value = FinishState
            }
        }
    }

    /**
     * 追加评论
     */
    private fun orderAppendComment(
        commentId: String,
        commentContent: String,
        commentImage: String?
    ) {
        // Sends the appended comment through the base launch helper, reporting state on
        // orderCommentState and the result on orderAppendCommentValue.
        launch(orderCommentState, true, orderAppendCommentValue) {
            mRepository.orderAppendComment(
                commentId,
                commentContent,
                commentImage
            )
        }
    }

    /**
     * 评论图片上传
     */
    fun orderCommentPhoto(
        imageFile: List<String>,
        orderId: String,
        orderGoodsId: String,
        describeEvaluateScore: Int,
        logisticsEvaluateScore: Int,
        serviceEvaluateScore: Int,
        anonymous: Int,
        commentContent: String
    ) {
        // Follows the same sequential upload, comma join and error path as
        // orderAppendCommentPhoto, but then submits a full review with scores.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val imagePathBuild = StringBuilder()
                for (imagePath in imageFile) {
                    val base64 = UploadImageUtil.getInstance()
                        .imageToBase64(imagePath)
                    // Called directly, so uploads run one by one in list order.
                    val upload = mRepository.upload(base64)
                    imagePathBuild.append((upload.data as ImageUploadBean?)?.url).append(",")
                }
                // An empty builder means no images were given, so the review is sent with a null
                // image string.
                if (imagePathBuild.isEmpty()) {
                    orderComment(
                        orderId,
                        orderGoodsId,
                        describeEvaluateScore,
                        logisticsEvaluateScore,
                        serviceEvaluateScore,
                        anonymous,
                        commentContent,
                        null
                    )
                } else {
                    val commentImage = imagePathBuild.deleteCharAt(imagePathBuild.length - 1).toString()
                    orderComment(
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
            } catch (e: Exception) {
                // Error first, then FinishState, the same order as the append flow.
                orderCommentState.value = ErrorState(httpState(e))
                orderCommentState.value = FinishState
            }
        }
    }

    /**
     * 评论
     */
    private fun orderComment(
        orderId: String,
        orderGoodsId: String,
        describeEvaluateScore: Int,
        logisticsEvaluateScore: Int,
        serviceEvaluateScore: Int,
        anonymous: Int,
        commentContent: String,
        commentImage: String?
    ) {
        // The result of a new review is posted to orderCommentValue, while state shares
        // orderCommentState with the upload stage.
        launch(orderCommentState, true, orderCommentValue) {
            mRepository.orderComment(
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
    }

    /**
     * 订单相关评论
     */
    fun commentDetails(commentId: String): LiveData<OrderCommentDetailsBean> {
        // Makes the same repository request as orderCommentDetails.
        return emit { mRepository.orderCommentDetails(commentId) }
    }
}
