/*
 * Declares Retrofit endpoints for system articles, update checks, platform contact and chat user
 * lookup. Each returns an RxJava Observable of a BaseResponseEntity wrapper.
 */
package com.en.libcommon.provider

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.AgreementEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.bean.EMUserInfoEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AgreementApiService {

    /**
     * position_type takes the AGREEMENT_*_TYPE codes, and key takes one of the article keys
     * defined in AgreementUtils.
     */
    @GET("Common/getSystemArticle")
    fun getAgreement(@Query("position_type") position_type:String, @Query("key") key:String): Observable<BaseResponseEntity<List<AgreementEntity>>>

    @GET("Common/updateCheck")
    fun updateCheck(@Query("app_type") app_type:String): Observable<BaseResponseEntity<ConfigEntity>>



    //获取平台方联系方式

    @GET("Common/platformContact")
    fun platformContact():Observable<BaseResponseEntity<ConfigEntity>>


    @GET("Common/easemobList")
    fun getEMUserList(@Query("alias")alias:String
    ): Observable<BaseResponseEntity<List<EMUserInfoEntity>>>


}
