/*
 * Implements the evaluation viewing Model: getComment, addEvaluated and delete each forward their
 * arguments to one ApiService request (getEvaluateData, addEvaluateTwo, deleteEvaluate) and
 * compose the Observable with RxHelper.io_main().
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.entity.AddEvaluateEntity
import com.en.moduleorder.takeout.mvp.contract.LookEvaluateContract

import io.reactivex.Observable

class LookEvaluateModel: LookEvaluateContract.Model {
    /**
     * createApi is called again on every call; this class holds no state.
     */
    override fun getComment(id: String): Observable<BaseResponseEntity<AddEvaluateEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getEvaluateData(id).compose(RxHelper.io_main())
    }

    override fun addEvaluated(id: String, str: String): Observable<BaseResponseEntity<Any>> {
        // The id and the follow-up text go to addEvaluateTwo in that order.
        return HttpManager.instance.createApi(ApiService::class.java).addEvaluateTwo(id, str).compose(RxHelper.io_main())
    }

    override fun delete(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).deleteEvaluate(id).compose(RxHelper.io_main())
    }
}
