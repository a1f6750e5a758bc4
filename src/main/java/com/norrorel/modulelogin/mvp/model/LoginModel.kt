/*
 * Implements the login model as thin forwarders: each method builds an ApiService through
 * HttpManager.instance.createApi, calls one endpoint and composes the result with
 * RxHelper.io_main. Arguments are neither checked nor transformed here, so validation and response
 * handling sit with the caller. The class holds no fields, so its methods can be called in any
 * order.
 */
package com.norrorel.modulelogin.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.commonkey.HttpKey
import com.norrorel.modulelogin.ApiService
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.LoginContract

import io.reactivex.Observable

import java.util.HashMap

class LoginModel : LoginContract.Model {
    /**
     * shanYanLogin goes to the flashLogin endpoint, with the caller's map sent as form fields.
     */
    override fun shanYanLogin(map: HashMap<String, Any>): Observable<BaseResponseEntity<LoginEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).flashLogin(map)
                .compose(RxHelper.io_main())
    }

    override fun loginQQ(map: HashMap<String, Any>): Observable<BaseResponseEntity<LoginEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).loginQQ(map)
                .compose(RxHelper.io_main())
    }

    override fun loginWechat(map: HashMap<String, Any>): Observable<BaseResponseEntity<LoginEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).loginWechat(map)
                .compose(RxHelper.io_main())
    }

    override fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getUserInfo()
                .compose(RxHelper.io_main())
    }

    /**
     * invCode is sent in the spreat_code field; an empty string still goes out as an empty field.
     */
    override fun loginSms(phone: String, vCode: String, invCode: String): Observable<BaseResponseEntity<LoginEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).loginSms(phone, vCode, invCode)
                .compose(RxHelper.io_main())
    }

    /**
     * Sends the password exactly as given; nothing here transforms it.
     */
    override fun loginMobile(phone: String, pwd: String): Observable<BaseResponseEntity<LoginEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).loginMobile(phone, pwd)
                .compose(RxHelper.io_main())
    }

    override fun getVCode( phone: String): Observable<BaseResponseEntity<Any>> {
        // send_id 10001: SMS code for logging in
        return HttpManager.instance.createApi(ApiService::class.java).getVCode(phone, HttpKey.SMS.SMS_LOGIN)
                .compose(RxHelper.io_main())
    }


}
