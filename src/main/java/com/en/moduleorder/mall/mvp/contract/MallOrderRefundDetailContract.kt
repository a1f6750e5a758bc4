/*
 * Declares the MVP roles for one refund's detail screen: loading the MallOrderRefundDetailEntity,
 * the actions cancelRefund, orderChangeConfirm and orderPlatform, and sending return shipping.
 * getExpress fetches the ExpressEntity choices, which the View receives through getExpressSuccess.
 * commitLogistics sends the order id with name, com and num.
 */
package com.en.moduleorder.mall.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.mall.entity.ExpressEntity
import com.en.moduleorder.mall.entity.MallOrderRefundDetailEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MallOrderRefundDetailContract {
    interface Model {
        fun loadData(orderId:String):Observable<BaseResponseEntity<MallOrderRefundDetailEntity>>
        fun cancelRefund(orderId:String):Observable<BaseResponseEntity<Any>>
        fun orderChangeConfirm(orderId:String):Observable<BaseResponseEntity<Any>>
        fun orderPlatform(orderId:String):Observable<BaseResponseEntity<Any>>
        fun getExpress():Observable<BaseResponseEntity<List<ExpressEntity>>>
        fun commitLogistics(orderId:String, name:String, com:String,num:String):Observable<BaseResponseEntity<Any>>

    }
    interface View: BaseMvpLoadView<MallOrderRefundDetailEntity> {
        /**
         * Takes no argument, so nothing in the call itself tells which action it follows.
         */
        fun onSuccess()
        fun getExpressSuccess(expressList:List<ExpressEntity>)
    }
    abstract class Presenter: BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData(orderId:String)
        abstract fun cancelRefund(orderId:String)
        abstract fun orderChangeConfirm(orderId:String)
        abstract fun orderPlatform(orderId:String)
        abstract fun getExpress()
        abstract fun commitLogistics(orderId:String, name:String, com:String,num:String)
    }
}
