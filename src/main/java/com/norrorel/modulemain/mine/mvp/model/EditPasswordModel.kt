/*
 * Submits a login password change by passing the old password, the new one and its confirmation to
 * editLoginPassWord in that order and returning the composed Observable.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.EditPassWordContract
import io.reactivex.Observable

class EditPasswordModel : EditPassWordContract.Model {
    /**
     * No comparison of newPassWord with confiPassword happens here; all three values are sent as
     * given.
     */
    override fun commit(oldPassWord: String, newPassWord: String, confiPassword: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).editLoginPassWord(oldPassWord, newPassWord, confiPassword).compose(RxHelper.io_main())
    }
}
