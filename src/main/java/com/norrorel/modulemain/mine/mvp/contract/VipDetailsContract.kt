/*
 * Loads the details of one VIP entry by Int id and hands a single VipDetailsEntity to the View.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.VipDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class VipDetailsContract {
    interface Model {
        fun getVipDetails(id: Int): Observable<BaseResponseEntity<VipDetailsEntity>>
    }

    interface View : BaseMvpView {
        /**
         * The list parameter holds one VipDetailsEntity, not a collection.
         */
        fun getVipDetails(list: VipDetailsEntity)
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getVipDetails(id: Int)
    }
}
