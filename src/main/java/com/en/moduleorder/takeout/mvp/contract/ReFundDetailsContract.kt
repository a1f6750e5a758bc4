/*
 * Defines the roles for a refund detail screen: loading a RefundDetailEntity, cancel and
 * orderRefundPlat, all keyed by one id string.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.takeout.entity.RefundDetailEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class ReFundDetailsContract {
    interface Model{
        fun getData(id:String):Observable<BaseResponseEntity<RefundDetailEntity>>
        fun cancel(id:String):Observable<BaseResponseEntity<Any>>
        fun orderRefundPlat(id:String):Observable<BaseResponseEntity<Any>>
    }

    /**
     * Loaded data arrives through the load view typed on RefundDetailEntity, while the two actions
     * report back through their own success callbacks.
     */
    interface View: BaseMvpLoadView<RefundDetailEntity> {
        fun cancelSuccess()
        fun orderRefundPlatSuccess()
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun getData(id:String)
        abstract fun cancel(id:String)
        abstract fun orderRefundPlat(id:String)
    }
}
