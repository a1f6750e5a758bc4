/*
 * Declares the MVP contract for paged bank-card record lists that are filtered by card, type and
 * time. The presenter takes the page, the three filters and a refresh flag, and the model fetches
 * with the same strings.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.BankCardRecordEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 银行卡记录(明细)
 */
class BankCardRecordContract {
    interface View : BaseMvpLoadView<List<BankCardRecordEntity>?>

    /**
     * Every filter is a string, including time.
     */
    interface Model {
        /***获取数据*/
        fun loadData(
            page: String,
            bankId: String,
            type: String,
            time: String
        ): Observable<BaseResponseEntity<List<BankCardRecordEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        /**
         * The first four parameters match the model's loadData in order, so they can be passed
         * straight through; isRefresh, added last, is not sent to the model.
         */
        abstract fun loadData(page: String, bankId: String, type: String, time: String, isRefresh: Boolean)
    }
}
