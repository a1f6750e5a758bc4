/*
 * Model for the goods-choosing screen. count asks ApiService.orderRefundPrice for the price of the
 * given goods ids in the order and passes the Observable through RxHelper.io_main() before
 * returning it.
 */
package com.en.moduleorder.mall.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.mall.mvp.contract.MallOrderChooseGoodsContract
import io.reactivex.Observable

class MallOrderChooseGoodsModel:MallOrderChooseGoodsContract.Model {
    override fun count(orderId: String, goodsIds: String): Observable<BaseResponseEntity<Double>> {
        return HttpManager.instance.createApi(ApiService::class.java).orderRefundPrice(orderId, goodsIds).compose(RxHelper.io_main())
    }

}
