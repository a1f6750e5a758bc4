/*
 * Implements the password model with two network calls, each built from
 * HttpManager.instance.createApi and composed with RxHelper.io_main; no state is kept between
 * calls.
 */
package com.norrorel.modulelogin.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.commonkey.HttpKey
import com.norrorel.modulelogin.ApiService
import com.norrorel.modulelogin.mvp.contract.ForgetPasswordContract

import io.reactivex.Observable

import java.util.HashMap

class ForgetPasswordModel:ForgetPasswordContract.Model{

    override fun getVCode(phone: String): Observable<BaseResponseEntity<Any>> {
        // send_id 10002: SMS code for resetting the password
        return HttpManager.instance.createApi(ApiService::class.java).getVCode(phone, HttpKey.SMS.SMS_SET_LOGIN_PWD)
                .compose(RxHelper.io_main())
    }

    /**
     * Maps to ApiService.setLoginPd on the Login path, not to bindPassWord, and sends the caller's
     * map as form fields unchanged.
     */
    override fun commitData(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).setLoginPd(map)
                .compose(RxHelper.io_main())
    }

}
