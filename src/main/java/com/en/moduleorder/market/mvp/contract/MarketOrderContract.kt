/*
 * Declares the MVP contract for the market order list and its per-order actions: cancel, confirm
 * receipt, delete, fetch detail and remind shipment. The presenter takes paged, filtered list
 * requests plus a refresh flag, the model turns them into server observables, and the view, a load
 * view over a list of orders, gets results through its load callbacks, onSuccess and
 * getDetailSuccess.
 */
package com.en.moduleorder.market.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MarketOrderContract {
    interface View : BaseMvpLoadView<List<MarketOrderEntity>> {

        /**
         * One callback serves the actions, carrying an order status as an Int.
         */
        fun onSuccess(orderStatus: Int)

        fun getDetailSuccess(bean: MarketOrderDetailEntity)
    }

    interface Model {
        /**
         * isRefresh from Presenter.loadData has no counterpart here, so it never reaches the
         * request.
         */
        fun loadData(
            page: String,
            status: String,
            type: String
        ): Observable<BaseResponseEntity<List<MarketOrderEntity>>>

        //取消订单
        fun cancelOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        //确认收货
        fun confirmOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        //删除订单
        fun delOrder(orderId: String): Observable<BaseResponseEntity<Any>>

        //获取订单详情
        fun getDetail(orderId: String): Observable<BaseResponseEntity<MarketOrderDetailEntity>>

        //提醒发货
        fun reminderShipment(orderId: String): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * page, status and type are strings as in the model; isRefresh is the only extra argument.
         */
        abstract fun loadData(
            page: String,
            status: String,
            type: String,
            isRefresh: Boolean
        )

        //取消订单
        abstract fun cancelOrder(orderId: String)

        //确认收货
        abstract fun confirmOrder(orderId: String)

        //删除订单
        abstract fun delOrder(orderId: String)

        //获取订单详情
        abstract fun getDetail(orderId: String)

        //提醒发货
        abstract fun reminderShipment(orderId: String)
    }
}
