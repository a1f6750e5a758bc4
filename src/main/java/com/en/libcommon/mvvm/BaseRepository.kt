/*
 * Base for repositories; uploadImage creates the CommApiService client through HttpManager and
 * sends the base64 image as a suspend call.
 */
package com.en.libcommon.mvvm

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.CommApiService
import com.en.libcommon.bean.ImageUploadBean

open class BaseRepository {
    /**
     * 图片上传
     */
    suspend fun uploadImage(
        base64: String,
    ): BaseBean<ImageUploadBean> {
        return HttpManager.getInstance().createApi(CommApiService::class.java).uploadPic(base64)
    }
}
