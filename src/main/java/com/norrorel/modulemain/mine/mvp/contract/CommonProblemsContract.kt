/*
 * Declares the MVP contract for a paged problem list filtered by a type string. The presenter adds
 * a refresh flag to the model's page and type, and the load view receives the nullable list.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 常见问题反馈
 */
class CommonProblemsContract {
    interface View : BaseMvpLoadView<List<CommonProblemsEntity>?>

    interface Model {
        /***获取数据*/
        fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<CommonProblemsEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        /**
         * isRefresh stays with the presenter. The model gets only page and type.
         */
        abstract fun loadData(page: String, type: String, isRefresh: Boolean)
    }

}
