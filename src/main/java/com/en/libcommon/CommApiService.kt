/*
 * Retrofit interface that posts one form-encoded image field to Common/imageUpload as a suspend
 * call, returning a BaseBean-wrapped ImageUploadBean.
 */
package com.en.libcommon

import com.en.httputil.entity.BaseBean
import com.en.libcommon.bean.ImageUploadBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommApiService {

    @FormUrlEncoded
    @POST("Common/imageUpload")
    suspend fun uploadPic(@Field("image")  image:String): BaseBean<ImageUploadBean>


}
