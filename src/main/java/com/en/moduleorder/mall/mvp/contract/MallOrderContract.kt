/*
 * Declares the MVP roles for the mall order list: paged loading by status and type, the remind,
 * delete, cancel and confirm actions, and fetching one order's detail. Every Model call returns an
 * Observable of BaseResponseEntity, and the View receives the list through its BaseMvpLoadView
 * type.
 */
package com.en.moduleorder.mall.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MallOrderContract {
    interface Model{
        fun loadData(page:String, status:String, type:String):Observable<BaseResponseEntity<List<MallOrderEntity>>>
        fun reminderShipment(orderId:String):Observable<BaseResponseEntity<Any>>
        fun delOrder(orderId:String):Observable<BaseResponseEntity<Any>>
        fun cancelOrder(orderId:String):Observable<BaseResponseEntity<Any>>
        fun confirmOrder(orderId:String):Observable<BaseResponseEntity<Any>>
        fun getDetail(orderId:String):Observable<BaseResponseEntity<MallOrderDetailEntity>>
    }
    interface View :BaseMvpLoadView<List<MallOrderEntity>>{
        fun getDetailSuccess(bean: MallOrderDetailEntity)
        fun onSuccess(orderStatus:Int)
    }
    abstract class Presenter:BaseRxMvpPresenter<Model, View>(){
        /**
         * isRefresh is not passed to Model.loadData, so only the Presenter uses it to decide how
         * the loaded page is handed to the View. Page, status and type all travel as strings.
         */
        abstract fun loadData(page:String, status:String, type:String, isRefresh:Boolean)
        abstract fun reminderShipment(orderId:String)
        abstract fun delOrder(orderId:String)
        abstract fun cancelOrder(orderId:String)
        abstract fun confirmOrder(orderId:String)
        abstract fun getDetail(orderId:String)
    }
}
