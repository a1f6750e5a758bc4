/*
 * Model for the refund request screen, mapping count to orderRefundPrice, commit to orderRefund
 * and upload to uploadPic, each composed with RxHelper.io_main(). MallOrderChooseGoodsModel makes
 * the same price call, so a change to that endpoint affects both screens.
 */
package com.en.moduleorder.mall.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundContract
import io.reactivex.Observable

class MallOrderRefundModel:MallOrderRefundContract.Model {
    override fun count(orderId: String, goodsIds: String): Observable<BaseResponseEntity<Double>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderRefundPrice(orderId,goodsIds).compose(RxHelper.io_main())
    }

    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderRefund(map).compose(RxHelper.io_main())
    }

    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).uploadPic(base64).compose(RxHelper.io_main())
    }
}
