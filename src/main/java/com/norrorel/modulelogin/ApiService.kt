/*
 * Declares the login module's HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable of a BaseResponseEntity that wraps the payload type. The model classes get an
 * implementation through HttpManager.instance.createApi. Form-encoded POSTs carry either a
 * caller-built HashMap, where each entry becomes one form field, or individually named @Field
 * parameters. The one GET, getUserInfo, sends no parameters.
 */
package com.norrorel.modulelogin

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulelogin.entity.LoginEntity

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    @FormUrlEncoded
    @POST("Login/loginWechat")
    fun loginWechat(@FieldMap map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>

    @FormUrlEncoded
    @POST("Login/loginQQ")
    fun loginQQ(@FieldMap map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>

    @GET("CustomUser/getUserInfo")
    fun getUserInfo():Observable<BaseResponseEntity<UserInfoEntity>>

    @FormUrlEncoded
    @POST("Login/flashLogin")
    fun flashLogin(@FieldMap map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("Common/sendSms")
    fun getVCode(@Field("mobile") mobile: String,
                 @Field("send_id") send_id: Int):Observable<BaseResponseEntity<Any>>


    /**
     * spreat_code carries the invitation code; LoginModel.loginSms passes its invCode argument
     * into it.
     */
    @FormUrlEncoded
    @POST("Login/loginSms")
    fun loginSms(@Field("mobile") mobile: String,
                 @Field("verify") verify: String,
                 @Field("spreat_code") spreat_code: String):Observable<BaseResponseEntity<LoginEntity>>


    /**
     * Named loginMobile, but it posts a phone and a password to the password-login path.
     */
    @FormUrlEncoded
    @POST("Login/loginPassword")
    fun loginMobile(@Field("mobile") mobile: String,
                    @Field("password") password: String):Observable<BaseResponseEntity<LoginEntity>>

    @FormUrlEncoded
    @POST("Login/bindSuperior")
    fun bindSuperior(@Field("superior_code") superior_code: String):Observable<BaseResponseEntity<Any>>

    /**
     * setLoginPd and bindPassWord both post a password, but to different paths: Login/setLoginPd
     * with a caller-built map, and CustomUser/setLoginPd with password and repassword fields.
     */
    @FormUrlEncoded
    @POST("Login/setLoginPd")
    fun setLoginPd(@FieldMap map: HashMap<String, Any>):Observable<BaseResponseEntity<Any>>

    @FormUrlEncoded
    @POST("Login/bindMobile")
    fun bindPhone(@FieldMap map: HashMap<String, Any>):Observable<BaseResponseEntity<LoginEntity>>

    @FormUrlEncoded
    @POST("CustomUser/setLoginPd")
    fun bindPassWord(@Field("password") password: String,
                     @Field("repassword") rePassword: String):Observable<BaseResponseEntity<Any>>

}
