/*
 * Declares the MVP contract for a paged transaction detail list filtered by date, type and an Int
 * dType. The presenter forwards these to the model, and the load view receives the nullable list.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.DetailEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 交易明细
 */
class DetailContract {
    interface View : BaseMvpLoadView<List<DetailEntity>?>

    interface Model {
        /***获取数据*/
        fun loadData(
            date: String,
            page: String,
            type: String,
            dType: Int
        ): Observable<BaseResponseEntity<List<DetailEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * The order differs from the model: here isRefresh comes before dType, while in the model
         * dType comes last and there is no isRefresh, so match by name when forwarding.
         */
        abstract fun loadData(date: String, page: String, type: String, isRefresh: Boolean, dType: Int)
    }

}
