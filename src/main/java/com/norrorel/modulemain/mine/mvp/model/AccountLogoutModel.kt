/*
 * Implements account logout by sending the logoff remark through the ApiServicer created by
 * HttpManager, then passing the resulting Observable through RxHelper.io_main() before returning
 * it.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.AccountLogoutContract
import io.reactivex.Observable

class AccountLogoutModel : AccountLogoutContract.Model {
    override fun logout(logoff_remark: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).logout(logoff_remark)
            .compose(RxHelper.io_main())
    }
}
