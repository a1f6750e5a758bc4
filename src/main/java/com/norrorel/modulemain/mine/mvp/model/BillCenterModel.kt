/*
 * Implements the bill center model with seven network calls on Hxb orders: details of one order, a
 * user's monthly orders, paged goods and shop order lists, and three order actions (shipments,
 * take and delete). Each method creates an ApiServicer through HttpManager, calls one endpoint and
 * returns its Observable after RxHelper.io_main(). The class holds no fields, so calls share no
 * state.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbBillUserEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsOrderEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderEntity
import com.norrorel.modulemain.mine.mvp.contract.BillCenterContract
import io.reactivex.Observable

/**
 * 账单中心
 */
class BillCenterModel : BillCenterContract.Model {
    /**
     * The method name differs from the endpoint it calls: hxbOrderDetails, which yields an
     * HxbOrderDetailsEntity for the given order_id.
     */
    override fun getWlData(order_id: Int): Observable<BaseResponseEntity<HxbOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbOrderDetails(order_id)
            .compose(RxHelper.io_main())
    }

    /**
     * month and id are Strings and page is an Int; they are passed to hxbBillUserOrder in the
     * order month, page, id.
     */
    override fun getUserOrderData(
        month: String,
        page: Int,
        id: String
    ): Observable<BaseResponseEntity<HxbBillUserEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .hxbBillUserOrder(month, page, id)
            .compose(RxHelper.io_main())
    }

    override fun getGoodsOrderData(page: Int): Observable<BaseResponseEntity<HxbGoodsOrderEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbBillGoodsOrder(page)
            .compose(RxHelper.io_main())
    }

    override fun getShopOrderData(page: Int): Observable<BaseResponseEntity<HxbShopOrderEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbBillShopOrder(page)
            .compose(RxHelper.io_main())
    }

    /**
     * The three action methods share one shape: an Int order_id goes in and an Any payload comes
     * out, so no typed data returns beyond the BaseResponseEntity wrapper.
     */
    override fun shipmentsOrder(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbShipments(order_id)
            .compose(RxHelper.io_main())
    }

    override fun takeOrder(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbTake(order_id)
            .compose(RxHelper.io_main())
    }

    override fun delOrder(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbDel(order_id)
            .compose(RxHelper.io_main())
    }
}
