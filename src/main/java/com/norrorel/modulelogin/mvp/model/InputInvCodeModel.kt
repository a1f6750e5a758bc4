/*
 * Implements the invite-code model: commit posts the code as superior_code through bindSuperior,
 * and getUserInfo fetches user info. Both go through HttpManager.instance.createApi with
 * RxHelper.io_main applied.
 */
package com.norrorel.modulelogin.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulelogin.ApiService
import com.norrorel.modulelogin.mvp.contract.InputInvCodeContract

import io.reactivex.Observable

class InputInvCodeModel : InputInvCodeContract.Model {

    override fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getUserInfo()
                .compose(RxHelper.io_main())
    }

    /**
     * An empty code string is still sent; nothing here checks it.
     */
    override fun commit(code: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).bindSuperior(code)
                .compose(RxHelper.io_main())
    }


}
