/*
 * Backs an address screen with three operations (list, delete and submit), each reporting progress
 * through its own MutableLiveData of StateActionEvent. Listing and deleting hand a repository call
 * to httpEmit and return LiveData carrying the result. Submitting runs its own coroutine on Main.
 * It first uploads ID photos when needed, then adds or changes the address, emitting LoadState,
 * then a success or error state, then FinishState. One lazily created repository serves every
 * operation.
 */
package com.norrorel.modulemain.mine.activity.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.httputil.entity.isSuccess
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.util.UploadImageUtil
import com.norrorel.modulemain.mine.entity.AddressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressViewModel : BaseViewModel() {
    private val mRepository: AddressRepository by lazy { AddressRepository() }

    val addressListState: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }
    fun addressList(page: Int): LiveData<List<AddressEntity>> {
        // Only page 1 passes true as httpEmit's second argument; page 2 or later passes false.
        return this.httpEmit(addressListState, page == 1 ) {
            mRepository.addressList(page, 0)
        }
    }

    val delAddressState: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }
    fun delAddress(addressId: String): LiveData<Any> {
        return this.httpEmit(delAddressState) {
            mRepository.delAddress(addressId)
        }
    }

    val commitAddress: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }
    /**
     * The map is changed in place, so after a type-6 submit the caller's map holds the uploaded
     * URLs instead of local paths. With type 6, both photo entries must be Strings; otherwise the
     * cast throws and the catch below turns it into an ErrorState.
     */
    fun editCommit(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                commitAddress.value = LoadState
                val uploadError = withContext<String?>(Dispatchers.IO) {
                    // Type 6 needs the ID card photos; local paths are uploaded and replaced by their URLs
                    if (map["type"] == 6) {
                        var positive_photo = map["positive_photo"] as String
                        // A value already starting with "http" counts as uploaded and is kept as
                        // is.
                        if (!positive_photo.startsWith("http")) {
                            val bitmapLink = UploadImageUtil.getInstance().imageToBase64(positive_photo)
                            // Because each async is awaited at once, the uploads run one after
                            // another, and the back photo is tried only if the front photo
                            // succeeded.
                            val imageUploadBean = async { mRepository.uploadImage(bitmapLink) }.await()
                            val url = imageUploadBean.data?.url
                            if (url.isNullOrBlank()) {
                                // Runs on the IO dispatcher, so the error is returned and set
                                // on Main below.
                                return@withContext "身份证上传失败,请重试"
                            } else {
                                map["positive_photo"] = url
                            }
                        }

                        var back_photo = map["back_photo"] as String
                        if (!back_photo.startsWith("http")) {
                            val bitmapLink = UploadImageUtil.getInstance().imageToBase64(back_photo)
                            val imageUploadBean = async { mRepository.uploadImage(bitmapLink) }.await()
                            val url = imageUploadBean.data?.url
                            if (url.isNullOrBlank()) {
                                return@withContext "身份证上传失败,请重试"
                            } else {
                                map["back_photo"] = url
                            }
                        }
                    }
                    null
                }
                // A non-null value means an upload failed, so the address request is skipped;
                // finally still emits FinishState.
                if (uploadError != null) {
                    commitAddress.value = ErrorState(uploadError)
                    return@launch
                }

                // A blank id chooses addAddress, while an id such as "12" chooses changeAddress.
                val result = if (map["address_id"].toString().isNullOrBlank()) {
                    mRepository.addAddress(map)
                } else {
                    mRepository.changeAddress(map)
                }
                if (result.isSuccess()) {
                    commitAddress.value = SuccessState
                } else {
                    // The server's msg becomes the error text.
                    commitAddress.value = ErrorState(result.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Network, parsing and cast failures alike become a message through httpState.
                commitAddress.value = ErrorState(httpState(e))
            } finally {
                // This runs after success, error or the early return, so observers get FinishState
                // last on every path.
                commitAddress.value = FinishState

            }
        }
    }
}
