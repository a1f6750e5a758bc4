/*
 * Drives the refund-application screen by asking for camera and storage permission, uploading the
 * chosen images and then filing the refund. The permission result is posted to the permission
 * LiveData. orderRefundImage converts each image path to base64, uploads it and joins the returned
 * URLs. It then hands them to orderRefund, which delegates to BaseViewModel's launch. An
 * upload-phase failure is reported on refundState as an ErrorState followed by FinishState.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.util.UploadImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyRefundViwModel : BaseViewModel() {

    private val mRefundRepository by lazy {
        ApplyRefundRepository()
    }
    val permission:MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }
    /**
     * orderRefund passes both refundState and refundValue to BaseViewModel's launch, and the
     * upload failure path also writes refundState directly.
     */
    val refundState:MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }
    val refundValue:MutableLiveData<Any> by lazy { MutableLiveData() }

    fun checkPermission(){
        PermissionUtils.permission("CAMERA","STORAGE")
            .callback(object :PermissionUtils.SimpleCallback{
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

    // Uploads every image one by one, then submits the refund with the comma-joined image URLs.
    fun orderRefundImage(imageFile:List<String>,
                         orderId: Int,
                         type: Int,
                         orderGoodsId: String,
                         isReceive: Int,
                         reason: String,
                         desc: String?){
        // Running on Main lets the catch block assign LiveData.value directly, because setValue
        // must be called on the main thread.
        viewModelScope.launch(Dispatchers.Main){
            try {
                val simple=StringBuilder()
                imageFile.forEach {
                    val base64 = UploadImageUtil.getInstance().imageToBase64(it)
                    // Calling directly makes uploads run one at a time in list order; any
                    // failure skips the remaining uploads and the refund call.
                    val response = mRefundRepository.upload(base64)
                    // Each URL is followed by a comma, so uploads returning a and b build "a,b,"
                    // before the last comma is deleted.
                    simple.append(response.data?.url).append(",")
                }
                // This is empty only when imageFile is empty, since each pass appends at least a
                // comma, and in that case the refund is sent with a null image.
                if (simple.isNotEmpty()){
                    simple.deleteCharAt(simple.length-1)
                   orderRefund(orderId, type, orderGoodsId, isReceive, reason, desc, simple.toString())
                }else{
                    orderRefund(orderId, type, orderGoodsId, isReceive, reason, desc,null)
                }

            }catch (e:Exception){
                // The error is set before FinishState, so active observers receive the failure
                // first.
                refundState.value=ErrorState(httpState(e))
                refundState.value=FinishState
            }
        }
    }
    private fun orderRefund(orderId: Int, type: Int, orderGoodsId: String?, isReceive: Int, reason: String?, desc: String?, image: String?){
        launch(refundState, true, refundValue, { mRefundRepository.orderRefund(orderId, type, orderGoodsId, isReceive, reason, desc, image) })
    }
}
