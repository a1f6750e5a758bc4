/*
 * Changes the bound phone number in two steps: getVerifyCode requests a code for the new number,
 * then setPhoneNumber submits the number together with that code.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.EditPhoneContract
import io.reactivex.Observable

class EditPhoneModel : EditPhoneContract.Model {
    override fun getVerifyCode(phone: String): Observable<BaseResponseEntity<Any>> {
        // The fixed 10003 is sent as the second argument, turned into the string "10003".
        return HttpManager.instance.createApi(ApiServicer::class.java)
                .getCode(phone, 10003.toString()).compose(RxHelper.io_main())
    }

    override fun setPhoneNumber(phone: String, code: String): Observable<BaseResponseEntity<Any>> {
        // The last two arguments are fixed to an empty string and "0" for every call made from
        // here.
        return HttpManager.instance.createApi(ApiServicer::class.java)
                .editBindPhone(phone, code, "","0").compose(RxHelper.io_main())
    }
}
