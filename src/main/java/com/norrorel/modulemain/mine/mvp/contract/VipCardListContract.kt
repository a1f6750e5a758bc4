/*
 * Pages through a store VIP card list; the Presenter mirrors the Model's Int page and size
 * arguments, and the View receives the list.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.StoreVipEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class VipCardListContract {
    interface Model {
        fun getStoreVipList(page: Int, size: Int): Observable<BaseResponseEntity<List<StoreVipEntity>>>
    }

    interface View : BaseMvpView {
        /**
         * The list is nullable, so the View must handle null as well as an empty list.
         */
        fun getStoreVipList(list: List<StoreVipEntity>?)
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getStoreVipList(page: Int, size: Int)
    }
}
