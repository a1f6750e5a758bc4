/*
 * Implements the phone-binding model by calling ApiService through HttpManager.instance.createApi
 * and passing each response stream through RxHelper.io_main before returning it. createApi is
 * called again on every method call. The class keeps no state of its own.
 */
package com.norrorel.modulelogin.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.commonkey.HttpKey
import com.norrorel.modulelogin.ApiService
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.BindPhoneContract

import io.reactivex.Observable

import java.util.HashMap

class BindPhoneModel : BindPhoneContract.Model {
    override fun getVCode(phone: String): Observable<BaseResponseEntity<Any>> {
        // send_id 10003: SMS code for binding a phone
        return HttpManager.instance.createApi(ApiService::class.java).getVCode(phone, HttpKey.SMS.SMS_BIND_PHONE)
                .compose(RxHelper.io_main())
    }

    /**
     * Forwards the caller's map unchanged, so the presenter decides which form fields are sent.
     */
    override fun bindPhone(map: HashMap<String, Any>): Observable<BaseResponseEntity<LoginEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).bindPhone(map)
                .compose(RxHelper.io_main())
    }

    override fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getUserInfo()
                .compose(RxHelper.io_main())
    }


}
