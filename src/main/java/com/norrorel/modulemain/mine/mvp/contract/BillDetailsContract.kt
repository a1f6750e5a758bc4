/*
 * Declares a one-call MVP contract for order details: the presenter's getData takes an order_id,
 * the model returns an Observable of HxbShopOrderDetailsEntity, and the view's getData receives
 * that entity.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class BillDetailsContract {
    interface Model {
        fun getData(order_id: Int): Observable<BaseResponseEntity<HxbShopOrderDetailsEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(order_id: Int)
    }

    /**
     * This getData has the presenter's name, but here it is the result callback, not a request.
     */
    interface View : BaseMvpView {
        fun getData(data: HxbShopOrderDetailsEntity)
    }
}
