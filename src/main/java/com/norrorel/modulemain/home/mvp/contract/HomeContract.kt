/*
 * Declares the home screen's MVP contract: the Model returns RxJava Observables of
 * BaseResponseEntity-wrapped data for the Hxb state, the banner and a new QR code, the abstract
 * Presenter has one no-result method per Model request, and the View receives each unwrapped
 * payload through a matching callback.
 */
package com.norrorel.modulemain.home.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.home.entity.HomeHeadEntity
import com.norrorel.modulemain.home.entity.NewQrCodePayEntity
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HomeContract {
    interface View : BaseMvpView {
        fun getHxbState(bean: HxbStateEntity)

        fun getBannerSuccess(bean: HomeHeadEntity)

        fun newQrCode(newQrCodePayEntity: NewQrCodePayEntity)

        /**
         * Takes no arguments, so no error detail reaches the View through this callback or
         * refreshFailure.
         */
        fun loadMoreFailure()

        fun refreshFailure()
        fun startWebView(url: String)


    }

    interface Model {
        fun getHxbState(): Observable<BaseResponseEntity<HxbStateEntity>>

        fun getBanner(): Observable<BaseResponseEntity<HomeHeadEntity>>
        fun newQrCode(
            sn: String
        ): Observable<BaseResponseEntity<NewQrCodePayEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getHxbState()

        abstract fun getBanner()
        abstract fun newQrCode(sn: String)
    }
}
