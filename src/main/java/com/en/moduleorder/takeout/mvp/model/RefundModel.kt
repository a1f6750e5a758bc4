/*
 * Backs the refund form: it loads the order being refunded, uploads a picture as a base64 string,
 * and submits the filled request map. Each call builds a fresh ApiService client and composes
 * RxHelper.io_main() onto it.
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.ReFundContract
import io.reactivex.Observable

class RefundModel : ReFundContract.Model {
    /**
     * The map is passed to addRefund as is, so its keys and value types are whatever the caller
     * put in.
     */
    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).addRefund(map).compose(RxHelper.io_main())
    }

    override fun getOrderDetail(orderId: String): Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>> {
        return HttpManager.instance.
                createApi(ApiService::class.java).
                getTakeoutOrderDerails(orderId).
                compose(RxHelper.io_main())
    }

    /**
     * The argument is already base64 text, so encoding the image is the caller's job. The upload
     * result comes back as a ConfigEntity.
     */
    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
                .uploadPic(base64)
                .compose(RxHelper.io_main())
    }
}
