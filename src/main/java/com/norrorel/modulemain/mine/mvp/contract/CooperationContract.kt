/*
 * Declares the MVP contract for a paged cooperation list. The presenter passes an Int page to the
 * model, and the load view receives the nullable CooperationEntity list.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.CooperationEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 申请加入
 */
class CooperationContract {
    interface View : BaseMvpLoadView<List<CooperationEntity>?>

    interface Model {
        /***获取数据*/
        fun loadData(page: Int): Observable<BaseResponseEntity<List<CooperationEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        /**
         * The page is an Int here, both in the presenter and in the model.
         */
        abstract fun loadData(page: Int, isRefresh: Boolean)
    }

}
