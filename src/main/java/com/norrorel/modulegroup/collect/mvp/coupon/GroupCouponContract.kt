/*
 * Declares the roles for the group-buy coupon list. The model fetches one page of coupons for a
 * status type. The presenter's loadData also carries isRefresh for error reporting, and the view
 * adds an onSuccess callback.
 */
package com.norrorel.modulegroup.collect.mvp.coupon

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulegroup.collect.entity.MyGrouponEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class GroupCouponContract {

    interface View : BaseMvpLoadView<List<MyGrouponEntity>> {
        fun onSuccess()
    }

    interface Model {
        fun loadData(page: String, type: Int): Observable<BaseResponseEntity<List<MyGrouponEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData(page: String, type: Int, isRefresh: Boolean)
    }
}
