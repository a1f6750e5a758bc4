/*
 * Defines the contract for a team screen that fetches team counts, either for the current user or
 * for a given uid, and pages through team members. The Model's loadData yields List<MyTeamEntity>,
 * while the View is a load view of List<MultiItemEntity>?, so members reach it as multi-item
 * entries.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.MyTeamEntity
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 我的团队契约类
 */
class TeamContract {
    interface Model {
        /**
         * 获取团队
         */
        fun getTeamCount(): Observable<BaseResponseEntity<TeamCountEntity>>

        /**
         * 获取团队
         */
        fun getTeamCountByUid(uid: String): Observable<BaseResponseEntity<TeamCountEntity>>

        /**
         * 获取团队列表
         */
        fun loadData(page: String, type: String, uid: String): Observable<BaseResponseEntity<List<MyTeamEntity>>>
    }

    interface View : BaseMvpLoadView<List<MultiItemEntity>?> {
        /**
         * 获取团队
         */
        fun getTeamCountSuccess(bean: TeamCountEntity)

    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * 获取团队
         */
        abstract fun getTeamCount()

        /**
         * 获取团队
         */
        abstract fun getTeamCountByUid(uid: String)

        /**
         * All three arguments are strings, page included; isRefresh exists only here and is not
         * passed to the Model.
         */
        abstract fun loadData(page: String, type: String, uid: String, isRefresh: Boolean)
    }
}
