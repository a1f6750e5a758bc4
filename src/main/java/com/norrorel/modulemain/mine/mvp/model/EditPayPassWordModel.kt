/*
 * Handles the payment password: fetching a verification code, checking the current password, and
 * committing either an edit or a reset, each through one ApiServicer call composed with
 * RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.EditPayPassWordContract
import io.reactivex.Observable

class EditPayPassWordModel : EditPayPassWordContract.Model {
    override fun getVCode(phone: String, type: String): Observable<BaseResponseEntity<Any>> {
        // type arrives as a string but is parsed with Integer.valueOf; a non-numeric value such as
        // "abc" throws NumberFormatException right here, before any Observable exists.
        return HttpManager.instance.createApi(ApiServicer::class.java).getVCode(phone, Integer.valueOf(type)).compose(RxHelper.io_main())
    }

    /**
     * isEdit true sends the map to editPayPassWord, false to resetPayPassWord; the same map serves
     * both, so its contents must suit whichever one is chosen.
     */
    override fun commit(map: HashMap<String, Any>, isEdit: Boolean): Observable<BaseResponseEntity<Any>> {
        return if (isEdit) HttpManager.instance.createApi(ApiServicer::class.java).editPayPassWord(map).compose(RxHelper.io_main())
        else HttpManager.instance.createApi(ApiServicer::class.java).resetPayPassWord(map).compose(RxHelper.io_main())
    }

    override fun checkOldPwd(oldPwd: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).checkPayPd(oldPwd).compose(RxHelper.io_main())
    }
}
