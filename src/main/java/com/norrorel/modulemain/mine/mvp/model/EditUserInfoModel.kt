/*
 * Updates profile fields and uploads an image, each through one ApiServicer call composed with
 * RxHelper.io_main(). The two calls are independent here; feeding the upload result into the edit
 * map is up to the caller.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.EditUserInfoContract
import io.reactivex.Observable

class EditUserInfoModel : EditUserInfoContract.Model {
    override fun editUserInfo(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).editUserInfo(map).compose(RxHelper.io_main())
    }

    /**
     * The image travels as a base64 string to uploadPic, the same endpoint FAQModel uses.
     */
    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).uploadPic(base64).compose(RxHelper.io_main())
    }
}
