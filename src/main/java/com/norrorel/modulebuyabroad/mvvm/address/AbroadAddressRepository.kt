/*
 * Wraps the address endpoints of AbroadService: listing, adding, editing and deleting addresses,
 * plus uploading an image. Each suspend function asks HttpManager for an AbroadService instance on
 * every call and returns the server's BaseBean envelope as received. There is no try/catch, so any
 * exception from the network call propagates to the caller, who must also check the envelope
 * itself. Arguments are passed through untouched and in the same order, nulls included.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.ImageUploadBean

class AbroadAddressRepository {
    suspend fun addressLise(): BaseBean<List<AbroadAddressListBean>> = HttpManager
        .getInstance()
        .createApi(AbroadService::class.java)
        .addressList()

    /**
     * is_default is a String rather than a Boolean, so the caller decides how it is encoded.
     */
    suspend fun addAddress(
        receiver: String?,
        mobile: String?,
        province: String?,
        city: String?,
        area: String?,
        town: String?,
        code: String?,
        address: String?,
        is_default: String?,
        name: String?,
        num: String?,
        positive_photo: String?,
        back_photo: String?
    ): BaseBean<Any> = HttpManager
        .getInstance()
        .createApi(AbroadService::class.java)
        .addAddress(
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
            num,
            positive_photo,
            back_photo
        )

    /**
     * Takes the same fields as addAddress, with addressId added first to identify the record to
     * change.
     */
    suspend fun editAddress(
        addressId: String?,
        receiver: String?,
        mobile: String?,
        province: String?,
        city: String?,
        area: String?,
        town: String?,
        code: String?,
        address: String?,
        is_default: String?,
        name: String?,
        num: String?,
        positive_photo: String?,
        back_photo: String?
    ): BaseBean<Any> = HttpManager
        .getInstance()
        .createApi(AbroadService::class.java)
        .editAddress(
            addressId, receiver,
            mobile,
            province,
            city,
            area,
            town,
            code,
            address,
            is_default,
            name,
            num,
            positive_photo,
            back_photo
        )

    /**
     * A null addressId is forwarded as-is; nothing here rejects it.
     */
    suspend fun deleteAddress(addressId: String?): BaseBean<Any> = HttpManager
        .getInstance()
        .createApi(AbroadService::class.java)
        .deleteAddress(addressId)

    /**
     * Sends the image as base64 text, so the caller must encode the picture before calling.
     */
    suspend fun upload(base64: String?): BaseBean<ImageUploadBean> = HttpManager
        .getInstance()
        .createApi(AbroadService::class.java)
        .uploadPic(base64)
}
