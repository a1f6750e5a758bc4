package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbRetailGoodsSetEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbRetailGoodsSetContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(page: Int)
        /**
         * position is the list position and is not sent to the Model. It comes back through
         * updateError so the view knows which row failed.
         */
        abstract fun update(position: Int, goods_id: Int, is_show: Int)

    }

    interface View : BaseMvpView {

        fun error(error: String)
        fun getDataSuccess(data: HxbRetailGoodsSetEntity)
        fun updateError(position: Int)
    }

    interface Model {
        fun getData(page: Int): Observable<BaseResponseEntity<HxbRetailGoodsSetEntity>>
        fun update(goods_id: Int, is_show: Int): Observable<BaseResponseEntity<Any>>

    }
}
