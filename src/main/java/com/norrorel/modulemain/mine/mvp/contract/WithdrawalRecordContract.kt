/*
 * Pages through withdrawal records: the Presenter's loadData takes a String page and an isRefresh
 * flag, the Model takes only the page, and the View is a load view of a nullable
 * List<WithdrawalRecordEntity> with no methods of its own.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.WithdrawalRecordEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 余额提现记录
 */
class WithdrawalRecordContract {
    interface Model {
        fun loadData(page: String): Observable<BaseResponseEntity<List<WithdrawalRecordEntity>>>
    }

    interface View : BaseMvpLoadView<List<WithdrawalRecordEntity>?> {
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData(page: String, isRefresh: Boolean)
    }
}
