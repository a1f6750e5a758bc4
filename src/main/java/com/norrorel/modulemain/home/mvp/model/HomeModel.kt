/*
 * Builds the home screen's three requests. Each method asks HttpManager.instance for an
 * ApiServicer implementation, calls one endpoint and applies the RxHelper.io_main() transformer.
 * It returns the Observable without subscribing, so HomePresenter decides when the call runs and
 * how results reach the view.
 */
package com.norrorel.modulemain.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.entity.HomeHeadEntity
import com.norrorel.modulemain.home.entity.NewQrCodePayEntity
import com.norrorel.modulemain.home.mvp.contract.HomeContract
import com.norrorel.modulemain.mine.entity.HxbStateEntity

import io.reactivex.Observable

class HomeModel : HomeContract.Model {
    /**
     * The scanned sn string is sent to newQrCode exactly as given, with no URL or Base64 check
     * here.
     */
    override fun newQrCode(sn: String): Observable<BaseResponseEntity<NewQrCodePayEntity>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .newQrCode(sn)
        .compose(RxHelper.io_main())

    override fun getBanner(): Observable<BaseResponseEntity<HomeHeadEntity>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .getHomeBanner()
        .compose(RxHelper.io_main())

    override fun getHxbState(): Observable<BaseResponseEntity<HxbStateEntity>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .getHxbState()
        .compose(RxHelper.io_main())
}
