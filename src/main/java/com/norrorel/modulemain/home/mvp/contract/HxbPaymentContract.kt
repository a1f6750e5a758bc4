/*
 * Declares the MVP contract for loading Hxb goods: the Presenter's getGoodsData takes the same
 * page and shop_id as the Model's request, whose Observable carries a BaseResponseEntity of
 * HxbGoodsEntity, and the View gets that data through getGoodsSuccess.
 */
package com.norrorel.modulemain.home.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbPaymentContract {
    interface View : BaseMvpView {

        fun getGoodsSuccess(data: HxbGoodsEntity)
    }

    interface Model {

        fun getGoodsData(page: Int, shop_id: Int): Observable<BaseResponseEntity<HxbGoodsEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        abstract fun getGoodsData(page: Int, shop_id: Int)
    }
}
