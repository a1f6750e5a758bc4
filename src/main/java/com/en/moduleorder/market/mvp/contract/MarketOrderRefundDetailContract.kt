/*
 * Declares the MVP contract for a market refund's detail screen: loading the refund for one order
 * item, cancelling it, and sending the return shipment's logistics. The view is a load view over
 * one MarketOrderRefundDetailEntity, with a separate callback for a cancelled refund. Presenter
 * and model share the same parameter lists, so each presenter call maps one to one onto a model
 * request.
 */
package com.en.moduleorder.market.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MarketOrderRefundDetailContract {
    interface View : BaseMvpLoadView<MarketOrderRefundDetailEntity> {
        fun onCancelRefundSuccess()
        fun onSuccess()
    }

    interface Model {
        fun loadData(
            orderId: String,
            orderGoodId: String
        ): Observable<BaseResponseEntity<MarketOrderRefundDetailEntity>>

        fun cancelRefund(
            orderId: String,
            order_good_id: String
        ): Observable<BaseResponseEntity<Any>>

        /**
         * Six strings taken in this order; the model passes them on positionally, so swapping two
         * arguments sends each value under the other's name.
         */
        fun refundOrderLogistics(
            order_id: String,
            sl_order_sn: String,
            logistics_name: String,
            logistics_com: String,
            logistics_num: String,
            refund_id: String
        ): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData(
            orderId: String,
            orderGoodId: String
        )

        abstract fun cancelRefund(
            orderId: String,
            order_good_id: String
        )

        abstract fun refundOrderLogistics(
            order_id: String,
            sl_order_sn: String,
            logistics_name: String,
            logistics_com: String,
            logistics_num: String,
            refund_id: String
        )
    }
}
