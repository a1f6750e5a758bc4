/*
 * Implements the refund Model: one call reads a refund's detail by order and goods id, and the
 * other submits a refund map. Both go through the ApiService from HttpManager, compose with
 * RxHelper.io_main() and cast to the contract's Observable type.
 */
package com.en.moduleorder.groupbuy.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.groupbuy.entity.GroupBuyRefundDetailEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderRefundContract

import io.reactivex.Observable

import java.util.HashMap

class GroupBuyOrderRefundModel :
    GroupBuyOrderRefundContract.Model {
    override fun getRefund(orderId: String, goodsId: String): Observable<BaseResponseEntity<GroupBuyRefundDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getGroupOrderRefundDetail(orderId, goodsId)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<GroupBuyRefundDetailEntity>>
    }

    /**
     * Hits the same addGroupRefund endpoint as GroupBuyOrderModel.applyRefund.
     */
    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).addGroupRefund(map)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }
}
