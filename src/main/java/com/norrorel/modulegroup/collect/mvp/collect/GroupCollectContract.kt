/*
 * Declares the view, model and presenter roles for the group collection list. The model returns
 * the paged list and a delete request as Observables, and the presenter drives both. The view
 * receives the list and a delete callback, and it answers isSelectAll so that newly loaded items
 * can be pre-checked.
 */
package com.norrorel.modulegroup.collect.mvp.collect

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulegroup.collect.entity.GroupCollectEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class GroupCollectContract {

    interface View : BaseMvpLoadView<List<GroupCollectEntity>> {
        fun onSuccess()
        fun isSelectAll():Boolean
    }

    interface Model {
        fun loadData(page: String, type: Int): Observable<BaseResponseEntity<List<GroupCollectEntity>>>
        fun del(ids: String,collectType:String): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData(page: String, type: Int, isRefresh: Boolean)
        abstract fun del(ids: String,collectType:String)
    }
}
