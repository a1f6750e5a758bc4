/*
 * Declares the MVP roles for a goods-choosing screen. The View loads a list of OrderGoodsEntity
 * items, the Presenter's count asks the Model for a Double price, and that price comes back
 * through countSuccess.
 */
package com.en.moduleorder.mall.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MallOrderChooseGoodsContract {
    interface Model {
        fun count(orderId:String, goodsIds:String):Observable<BaseResponseEntity<Double>>
    }
    interface View: BaseMvpLoadView<List<OrderGoodsEntity>> {
        fun countSuccess(price: Double)
    }
    abstract class Presenter:BaseRxMvpPresenter<Model, View>(){
        abstract fun count(orderId:String, goodsIds:String)
    }
}
