/*
 * Sends the given pwd unchanged to checkPayPd and returns the untyped (Any) response through
 * RxHelper.io_main(). The model keeps no state and does no local check of pwd.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.IdentityCheckContract

import io.reactivex.Observable

class IdentityCheckModel:IdentityCheckContract.Model  {
    override fun loadData(pwd: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance
            .createApi(ApiServicer::class.java)
            .checkPayPd(pwd)
            .compose(RxHelper.io_main())
    }
}
