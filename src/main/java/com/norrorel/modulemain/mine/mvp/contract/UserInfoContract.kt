/*
 * Fetches the user's Hxb state and the user info as two separate requests, each answered by its
 * own View callback.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 用户信息
 */
class UserInfoContract {
    interface Model {
        fun getHxbState(): Observable<BaseResponseEntity<HxbStateEntity>>

        fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>>
    }

    interface View : BaseMvpView {
        fun getHxbState(bean: HxbStateEntity)

        fun getUserInfoSuccess(bean: UserInfoEntity)

        /**
         * getFailure takes no argument, so the View cannot tell from it which of the two requests
         * failed.
         */
        fun getFailure()
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getHxbState()

        abstract fun getUserInfo()
    }
}
