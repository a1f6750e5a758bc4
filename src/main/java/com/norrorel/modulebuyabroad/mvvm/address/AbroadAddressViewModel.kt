/*
 * Collects the details of an abroad shipping address, together with a front and back identity
 * photo, and either creates it or edits an existing one through AbroadAddressRepository.
 * addAddress first turns each local photo into Base64 and uploads it one after the other, reusing
 * any photo path that already starts with "http". Only when both photo URLs are non-empty does it
 * hand off to createAddress or editAddress. Listing and deleting addresses go straight to the
 * repository through the base class's emit helper.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.util.UploadImageUtil
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AbroadAddressViewModel : BaseViewModel() {
    /**
     * Created on first use and shared by every call in this view model, so the uploads, saves,
     * listing and deletes all go through one repository instance.
     */
    internal val mRepository by lazy { AbroadAddressRepository() }
    /**
     * Receives LoadState when addAddress starts and an ErrorState if the photo stage fails or
     * throws; the save itself is passed mStateLiveData instead.
     */
    val addAddressState by lazy { MutableLiveData<StateActionEvent>() }
    val deleteAddressState by lazy { MutableLiveData<StateActionEvent>() }
    /**
     * Passed as the result target for both the create and edit calls, so observers cannot tell
     * from this value alone which path ran.
     */
    val addAddressData by lazy { MutableLiveData<Any>() }

    fun addressList(): LiveData<List<AbroadAddressListBean>> {
        return emit { mRepository.addressLise() }
    }

    fun addAddress(
        addressId: String?,
        positivePhoto: String,
        backPhoto: String,
        receiver: String,
        mobile: String,
        province: String,
        city: String,
        area: String,
        town: String?,
        code: String?,
        address: String,
        is_default: String,
        name: String,
        num: String
    ) {
        // Any exception from the Base64 conversion or either upload lands in the catch below and
        // becomes an ErrorState built by httpState.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                addAddressState.postValue(LoadState)
                //Positive正面
                var positivePhotoUrl: String? = ""
                // The "http" prefix also matches "https", so a photo that is already a remote URL,
                // such as one shown while editing, is reused without uploading it again.
                if (positivePhoto.startsWith("http")) {
                    positivePhotoUrl = positivePhoto
                } else {
                    val cardUrlBase64 =
                        UploadImageUtil.getInstance().imageToBase64(positivePhoto)
                    // Calling upload directly keeps the uploads in order; the back photo is
                    // uploaded only after this one returns. A null data or url leaves this empty.
                    positivePhotoUrl = mRepository.upload(cardUrlBase64).data?.url
                }

                //back背面
                var backPhotoUrl: String? = ""
                if (backPhoto.startsWith("http")) {
                    backPhotoUrl = backPhoto
                } else {
                    val backPhotoBase64 =
                        UploadImageUtil.getInstance().imageToBase64(backPhoto)
                    backPhotoUrl = mRepository.upload(backPhotoBase64).data?.url
                }

                //正反面都拿到网络路径才提交,没有地址id则新建,否则编辑
                if (!positivePhotoUrl.isNullOrEmpty() && !backPhotoUrl.isNullOrEmpty()) {
                    if (addressId.isNullOrEmpty()) {
                        createAddress(
                            positivePhotoUrl,
                            backPhotoUrl,
                            receiver,
                            mobile,
                            province,
                            city,
                            area,
                            town,
                            code,
                            address,
                            is_default,
                            name,
                            num
                        )
                    } else {
                        editAddress(
                            addressId,
                            positivePhotoUrl,
                            backPhotoUrl,
                            receiver,
                            mobile,
                            province,
                            city,
                            area,
                            town,
                            code,
                            address,
                            is_default,
                            name,
                            num
                        )
                    }
                } else {
                    // Also reached when an upload returns without data, because the null url fails
                    // the non-empty check.
                    addAddressState.postValue(ErrorState("身份证上传失败,请重试"))
                }
            } catch (e: Exception) {
                addAddressState.value = ErrorState(httpState(e))
            }
        }
    }

    /**
     * Passes deleteAddressState to emit, so delete progress is kept apart from the add and edit
     * state.
     */
    fun deleteAddress(addressIds: String): LiveData<Any> {
        return emit(deleteAddressState) {
            mRepository.deleteAddress(
                addressIds
            )
        }
    }

    private fun editAddress(
        addressId: String,
        positivePhotoUrl: String,
        backPhotoUrl: String,
        receiver: String,
        mobile: String,
        province: String,
        city: String,
        area: String,
        town: String?,
        code: String?,
        address: String,
        is_default: String,
        name: String,
        num: String
    ) {
        // Passes mStateLiveData, not addAddressState, as the state target, with addAddressData for
        // the result.
        launch(mStateLiveData, true, addAddressData) {
            // Unlike this method's own parameters, the repository call takes addressId first and
            // moves the two photo URLs after num, so the order here must match editAddress in the
            // repository.
            mRepository.editAddress(
                addressId,
                receiver, mobile, province, city, area, town, code, address, is_default, name,
                num, positivePhotoUrl, backPhotoUrl
            )
        }
    }

    private fun createAddress(
        positivePhotoUrl: String,
        backPhotoUrl: String,
        receiver: String,
        mobile: String,
        province: String,
        city: String,
        area: String,
        town: String?,
        code: String?,
        address: String,
        is_default: String,
        name: String,
        num: String
    ) {
        launch(mStateLiveData, true, addAddressData) {
            // Same argument order as the edit call but without addressId: the address fields, then
            // num, then the front and back photo URLs.
            mRepository.addAddress(
                receiver, mobile, province, city, area, town, code, address, is_default, name,
                num, positivePhotoUrl, backPhotoUrl
            )
        }
    }
}
