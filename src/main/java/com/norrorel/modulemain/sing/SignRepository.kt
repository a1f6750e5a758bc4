/*
 * Exposes the sign info, sign and paged sign-list API calls as suspend functions, creating
 * ApiServicer through HttpManager on each call and returning the results unchanged.
 */
package com.norrorel.modulemain.sing

import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulemain.ApiServicer

class SignRepository : BaseRepository() {


    suspend fun signInfo() =
        HttpManager.instance.createApi(ApiServicer::class.java).signInfo()

    suspend fun sign() =
        HttpManager.instance.createApi(ApiServicer::class.java).sign()

    suspend fun signList(page: Int) =
        HttpManager.instance.createApi(ApiServicer::class.java).signList(page)

}
