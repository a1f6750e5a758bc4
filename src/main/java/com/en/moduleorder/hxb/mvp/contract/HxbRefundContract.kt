/*
 * Declares the MVP contract for a refund details screen: the presenter loads details by refund_id,
 * sends a jihuiGoods request built from string key-value pairs, or cancels the refund. Each
 * request goes through a Model Observable, and the results come back via View callbacks.
 */
package com.en.moduleorder.hxb.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.hxb.entity.HxbRefundDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

class HxbRefundContract {
    interface Model {
        fun getData(refund_id:Int): Observable<BaseResponseEntity<HxbRefundDetailsEntity>>
        /**
         * The map's keys and values are passed unchanged to the API call.
         */
        fun jihuiGoods(map:HashMap<String,String>): Observable<BaseResponseEntity<Any>>
        fun cancel(refund_id: Int): Observable<BaseResponseEntity<Any>>
    }

    interface View : BaseMvpView {
        fun complete()
        fun getData(data: HxbRefundDetailsEntity)
        fun error(error: String)
        fun jihuiGoods()
        fun cancelSuccess()
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(refund_id: Int)
        abstract fun jihuiGoods(map:HashMap<String,String>)
        abstract fun cancel(refund_id: Int)
    }
}
