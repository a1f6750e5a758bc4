/*
 * Declares the MVP types for a paged, searchable list. The request takes page, content text and
 * category, and the View receives the whole HxbFindEntity.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbFindListContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * cate defaults to 0 here but has no default in the Model, so an implementation must pass
         * it on explicitly.
         */
        abstract fun getData(page: Int, content: String, cate: Int = 0)

    }

    interface View : BaseMvpView {
        fun getDataSuccess(data: HxbFindEntity)
    }

    interface Model {
        fun getData(page: Int, content: String, cate: Int): Observable<BaseResponseEntity<HxbFindEntity>>
    }
}
