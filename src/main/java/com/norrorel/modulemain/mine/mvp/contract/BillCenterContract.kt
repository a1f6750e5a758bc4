/*
 * Declares the bill-centre MVP contract: four fetches of paged or single orders, and three actions
 * on one order_id. Each presenter method has the same name and parameters as its model call. The
 * view gets the typed result for each fetch and a callback without arguments for each action.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbBillUserEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsOrderEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class BillCenterContract {
    /**
     * Only the user order fetch is filtered by month and id. The shop and goods fetches take just
     * a page, and the remaining four calls each act on a single order_id.
     */
    interface Model {
        /***获取用户点餐订单数据*/
        fun getUserOrderData(month: String, page: Int, id: String): Observable<BaseResponseEntity<HxbBillUserEntity>>

        /***获取商家订单数据*/
        fun getShopOrderData(page: Int): Observable<BaseResponseEntity<HxbShopOrderEntity>>

        /***获取物流订单数据*/
        fun getGoodsOrderData(page: Int): Observable<BaseResponseEntity<HxbGoodsOrderEntity>>

        /***获取物流详情数据*/
        fun getWlData(order_id: Int): Observable<BaseResponseEntity<HxbOrderDetailsEntity>>

        /***骑手确认返佣*/
        fun takeOrder(order_id: Int): Observable<BaseResponseEntity<Any>>

        /***商家确认返佣*/
        fun shipmentsOrder(order_id: Int): Observable<BaseResponseEntity<Any>>

        /***删除订单*/
        fun delOrder(order_id: Int): Observable<BaseResponseEntity<Any>>
    }

    /**
     * The three actions return BaseResponseEntity<Any>, so the presenter can only report success,
     * through takeSuccess, shipmentsSuccess or delSuccess.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /***获取用户点餐订单数据*/
        abstract fun getUserOrderData(month: String, page: Int, id: String)

        /***获取商家订单数据*/
        abstract fun getShopOrderData(page: Int)

        /***获取物流订单数据*/
        abstract fun getGoodsOrderData(page: Int)

        /***获取物流详情数据*/
        abstract fun getWlData(order_id: Int)

        /***骑手确认返佣*/
        abstract fun takeOrder(order_id: Int)

        /***商家确认返佣*/
        abstract fun shipmentsOrder(order_id: Int)

        /***删除订单*/
        abstract fun delOrder(order_id: Int)

    }

    /**
     * The first four callbacks share their names with the presenter's fetches but receive the
     * loaded entity; the last three receive nothing.
     */
    interface View : BaseMvpView {
        /***获取用户点餐订单数据*/
        fun getUserOrderData(data: HxbBillUserEntity)

        /***获取商家订单数据*/
        fun getShopOrderData(data: HxbShopOrderEntity)

        /***获取物流订单数据*/
        fun getGoodsOrderData(data: HxbGoodsOrderEntity)

        /***获取物流详情数据*/
        fun getWlData(data: HxbOrderDetailsEntity)

        /***骑手确认返佣*/
        fun takeSuccess()

        /***商家确认返佣*/
        fun shipmentsSuccess()

        /***删除订单*/
        fun delSuccess()

    }
}
