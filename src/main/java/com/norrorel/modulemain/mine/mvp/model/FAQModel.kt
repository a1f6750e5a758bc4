/*
 * Submits a feedback form and uploads a picture for it, using faq for the form and uploadPic for a
 * base64 image, both returned as Observables composed with RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.FAQContract
import io.reactivex.Observable

class FAQModel : FAQContract.Model {
    /**
     * The form map is forwarded unchanged to faq; nothing here adds the upload result to it.
     */
    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).faq(map).compose(RxHelper.io_main())
    }

    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).uploadPic(base64).compose(RxHelper.io_main())
    }

}
