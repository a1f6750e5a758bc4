/*
 * Implements the comment Model by calling ApiService through HttpManager for each of its three
 * requests. Every method composes the call with RxHelper.io_main() and casts the result to the
 * declared Observable type.
 */
package com.en.moduleorder.groupbuy.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.groupbuy.entity.GroupBuyCommentEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderCommentContract

import io.reactivex.Observable

import java.util.HashMap

class GroupBuyOrderCommentModel :
    GroupBuyOrderCommentContract.Model {
    override fun getComment(commentId: String): Observable<BaseResponseEntity<GroupBuyCommentEntity>> {
        // Because of erasure the cast checks only Observable, so a mismatched payload type would
        // surface as a ClassCastException where the body is used.
        return HttpManager.instance.createApi(ApiService::class.java).getGroupOrderComment(commentId)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<GroupBuyCommentEntity>>
    }

    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).addGroupComment(map)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<ConfigEntity>>
    }

    /**
     * The image goes up as one base64 string and the reply is read as a ConfigEntity.
     */
    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).uploadPic(base64)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<ConfigEntity>>
    }

}
