package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.ResetPayPassWordContract
import io.reactivex.Observable

class ResetPayPassWordModel : ResetPayPassWordContract.Model {
    override fun getVerifyCode(phone: String): Observable<BaseResponseEntity<Any>> {
        // The second argument is fixed at 10004, sent as a string, so phone is the only value the
        // caller supplies.
        return HttpManager.instance.createApi(ApiServicer::class.java).getCode(phone, 10004.toString()).compose(
                RxHelper.io_main())
    }
}
