/*
 * Declares Retrofit endpoints that fetch a share link with a form-encoded POST and lottery share
 * parameters with a GET. Both responses come wrapped in BaseResponseEntity inside an RxJava
 * Observable.
 */
package com.en.libcommon.provider

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.H5DataBean
import com.en.libcommon.bean.ShareUrlEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShareApiService {


    //获取分享链接
    @FormUrlEncoded
    @POST("CustomUser/userShareLink")
    fun getShareUrl(
        @Field("share_type") share_type:String,
        @Field("share_param") share_param:String
    ):Observable<BaseResponseEntity<ShareUrlEntity>>

    /**
     * The id argument is sent as the award_id query parameter.
     */
    @GET("GroupShop/lotteryShareParam")
    fun lotteryShareParam(@Query("award_id") id:String): Observable<BaseResponseEntity<H5DataBean>>


}
