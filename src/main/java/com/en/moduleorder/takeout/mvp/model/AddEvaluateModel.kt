/*
 * Implements the evaluation Model by forwarding each call to an ApiService obtained from
 * HttpManager.instance and composing the result with RxHelper.io_main() before returning it.
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.mvp.contract.AddEvaluateContract

import io.reactivex.Observable

import java.util.HashMap

class AddEvaluateModel: AddEvaluateContract.Model {
    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).addEvaluate(map).compose(RxHelper.io_main())
    }

    /**
     * Sends one base64 image per call through uploadPic and returns its ConfigEntity response.
     */
    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).uploadPic(base64).compose(RxHelper.io_main())
    }
}
