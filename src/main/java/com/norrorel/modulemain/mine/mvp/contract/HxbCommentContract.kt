/*
 * Declares the MVP types for a goods item's comments: a paged comment list filtered by
 * comment_type, and a separate count summary. The two requests are independent Observables, and
 * each has its own View callback. The View also declares an error callback that takes a message
 * string.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbCommentCountEntity
import com.norrorel.modulemain.mine.entity.HxbCommentListEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbCommentContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * The parameters appear in the same order as in the Model's getData: goods id, comment
         * type, then page.
         */
        abstract fun getData(goodsId: Int, comment_type: Int, page: Int)
        abstract fun getCount(goodsId: Int)
    }

    interface View : BaseMvpView {
        fun getCommentData(data: List<HxbCommentListEntity>)
        /**
         * The counts arrive through their own callback, so they can be shown before or after the
         * list, in whichever order the two requests finish.
         */
        fun commentCount(data: HxbCommentCountEntity)
        fun error(error: String)
    }

    interface Model {
        fun getData(goodsId: Int, comment_type: Int, page: Int): Observable<BaseResponseEntity<List<HxbCommentListEntity>>>
        fun getCount(goodsId: Int): Observable<BaseResponseEntity<HxbCommentCountEntity>>
    }
}
