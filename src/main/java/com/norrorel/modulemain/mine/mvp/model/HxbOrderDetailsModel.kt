/*
 * Serves one order id with two reads and three actions. The reads are getData
 * (HxbOrderDetailsEntity) and getOrderDetails (HxbAllOrderListDetailsEntity), from separate
 * endpoints. The actions are shipmentsOrder, takeOrder and delOrder, whose responses carry an
 * untyped Any body. Each method gets an ApiServicer from HttpManager.instance and applies
 * RxHelper.io_main(). The model holds no state and does not check an order's state before an
 * action, so call order is up to the caller.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbAllOrderListDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbOrderDetailsContract

import io.reactivex.Observable

class HxbOrderDetailsModel:HxbOrderDetailsContract.Model {
    override fun getData(order_id: Int): Observable<BaseResponseEntity<HxbOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbOrderDetails(order_id).compose(RxHelper.io_main())
    }

    /**
     * Sends hxbShipments. The reply body is typed Any, so showing the updated order takes another
     * getData or getOrderDetails call.
     */
    override fun shipmentsOrder(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbShipments(order_id).compose(RxHelper.io_main())
    }

    override fun takeOrder(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbTake(order_id).compose(RxHelper.io_main())
    }

    override fun delOrder(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbDel(order_id).compose(RxHelper.io_main())
    }

    override fun getOrderDetails(order_id: Int): Observable<BaseResponseEntity<HxbAllOrderListDetailsEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbAllOrderDetails(order_id).compose(RxHelper.io_main())
    }
}
