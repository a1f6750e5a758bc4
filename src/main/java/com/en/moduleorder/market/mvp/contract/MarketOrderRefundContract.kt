/*
 * Declares the MVP contract for requesting a refund on a market order. count asks the server for
 * the refund amount of the chosen goods, commit submits the request as a map, and upload sends a
 * base64 image. The view reports the amount through countSuccess and provides image paths through
 * getImgs.
 */
package com.en.moduleorder.market.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MarketOrderRefundContract {
    interface View : BaseMvpView {
        fun onSuccess()
        fun getImgs(): ArrayList<String>
        /**
         * Receives the amount as the Double carried in Model.count's BaseResponseEntity<Double>.
         */
        fun countSuccess(price: Double)
    }

    interface Model {
        fun count(orderId: String, goodsIds: String): Observable<BaseResponseEntity<Double>>
        fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>
        fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun count(orderId: String, goodsIds: String)
        abstract fun commit(
            orderId: String,
            type: String,
            goodsIds: String,
            refundPrice: String,
            isReceive: String,
            reason: String,
            desc: String
        )
    }
}
