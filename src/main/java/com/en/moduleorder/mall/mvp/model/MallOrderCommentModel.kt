/*
 * Model for the comment screen that maps each Contract call to one ApiService request obtained
 * from HttpManager.instance.createApi. Each Observable is composed with RxHelper.io_main() before
 * it goes back to the Presenter, and no result is checked or changed here.
 */
package com.en.moduleorder.mall.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderCommentContract
import io.reactivex.Observable

class MallOrderCommentModel:MallOrderCommentContract.Model {
    override fun getComment(orderId: String): Observable<BaseResponseEntity<MallOrderCommentEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getComment(orderId).compose(RxHelper.io_main())
    }

    override fun appendComment(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).appendComment(map).compose(RxHelper.io_main())
    }

    /**
     * commit maps to addComment, not to a method named commit, and its response carries a
     * ConfigEntity.
     */
    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).addComment(map).compose(RxHelper.io_main())
    }

    /**
     * MallOrderRefundModel.upload uses the same uploadPic endpoint.
     */
    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).uploadPic(base64).compose(RxHelper.io_main())
    }
}
