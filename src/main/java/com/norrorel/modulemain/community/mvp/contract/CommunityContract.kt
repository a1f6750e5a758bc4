/*
 * Defines the MVP roles for the community list. The Presenter asks the Model for article pages,
 * banners, likes and shares, each returned as an Observable of BaseResponseEntity. Results or an
 * error message go back through the View callbacks.
 */
package com.norrorel.modulemain.community.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BannerEntity
import com.norrorel.modulemain.community.entity.CommunityListEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class CommunityContract {
    interface View : BaseMvpView {
        fun getDataSuccess(data: CommunityListEntity)
        fun getCommunityLikeSuccess()
        fun getBannerSuccess(data: List<BannerEntity>)

        fun error(error: String)
    }

    interface Model {
        fun getData(page: Int, cate: Int, is_hot: Int, order_by: Int,title: String): Observable<BaseResponseEntity<CommunityListEntity>>

        fun like(article_id: Int, like_type: Int): Observable<BaseResponseEntity<Any>>
        fun share(article_id: Int): Observable<BaseResponseEntity<Any>>

        fun getBannerList(): Observable<BaseResponseEntity<List<BannerEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * title is nullable here, but Model.getData takes a non-null String, so an implementation
         * must turn null into a string before calling the model.
         */
        abstract fun getData(page: Int, cate: Int, is_hot: Int, order_by: Int,title: String?)
        abstract fun like(article_id: Int, like_type: Int)
        abstract fun share(article_id: Int)
        abstract fun getBannerList()
    }
}
