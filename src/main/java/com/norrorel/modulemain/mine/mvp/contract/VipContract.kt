/*
 * Pages through VIP entries with page as a String; the View extends BaseMvpLoadView over a
 * nullable List<VipEntity> and adds no methods.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.VipEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class VipContract {
    interface Model {
        fun loadData(page: String): Observable<BaseResponseEntity<List<VipEntity>>>
    }

    interface View : BaseMvpLoadView<List<VipEntity>?> {
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * isRefresh exists only on the Presenter; the Model call takes just the page.
         */
        abstract fun loadData(page: String, isRefresh: Boolean)
    }
}
