/*
 * Declares the contract for a group-buy refund screen that either loads the refund details of one
 * order item or submits a refund request. It reports back through the two View callbacks.
 */
package com.en.moduleorder.groupbuy.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyRefundDetailEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

import java.util.HashMap

/**
 * 退款 提交/详情
 */
class GroupBuyOrderRefundContract {
    interface View : BaseMvpView {
        fun onSuccess()
        fun getDetailSuccess(bean: GroupBuyRefundDetailEntity)
    }

    interface Model {
        fun getRefund(orderId: String, goodsId: String): Observable<BaseResponseEntity<GroupBuyRefundDetailEntity>>
        fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getRefund(orderId: String, goodsId: String)
        /**
         * Takes goodsIds while getRefund takes a single goodsId; the Model receives this request
         * as a map.
         */
        abstract fun commit(orderId: String, goodsIds: String, reason: String)
    }
}
