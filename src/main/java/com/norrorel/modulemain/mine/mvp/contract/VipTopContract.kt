/*
 * Fetches the top details for one shop by Int shopId and delivers a GroupShopDetailsEntity to the
 * View through a callback named like the Presenter and Model methods.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.GroupShopDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class VipTopContract {
    interface Model {
        fun getStoreVipTop(shopId: Int): Observable<BaseResponseEntity<GroupShopDetailsEntity>>
    }

    interface View : BaseMvpView {
        fun getStoreVipTop(data: GroupShopDetailsEntity)
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getStoreVipTop(shopId: Int)
    }
}
