/*
 * Defines the roles for a paged, type-filtered list of takeout orders and the per-order actions on
 * it: cancel, confirm receipt, detail, order again and delete, each keyed by an order id string.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class TakeoutOrderContract {
    interface Model{
        fun loadData(page:String,type:String):Observable<BaseResponseEntity<List<TakeoutOrderEntity>>>
        fun cancelOrder(id:String):Observable<BaseResponseEntity<Any>>
        fun confirmReceive(id:String):Observable<BaseResponseEntity<Any>>
        fun getOrderDetail(id:String):Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>>
        fun orderAgain(id:String):Observable<BaseResponseEntity<Any>>
        fun deleteOrder(id: String):Observable<BaseResponseEntity<Any>>
    }

    interface View: BaseMvpLoadView<List<TakeoutOrderEntity>> {
        /**
         * The View has this single onSuccess and no separate callback for cancel, confirm or
         * delete, so the callback alone does not say which of them finished.
         */
        fun onSuccess()
        fun getOrderDetailSuccess(bean:TakeoutOrderDetailsEntity)
        fun againOrderSuccess(shopId:String)
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        abstract fun loadData(page:String,type:String,isRefresh:Boolean)
        abstract fun cancelOrder(id:String)
        abstract fun confirmReceive(id: String)
        abstract fun getOrderDetail(id: String)
        /**
         * Model.orderAgain takes only id, so shopId stays with the presenter;
         * View.againOrderSuccess is the callback that accepts a shopId.
         */
        abstract fun orderAgain(id: String,shopId:String)
        abstract fun deleteOrder(id: String)
    }
}
