/*
 * Builds the search screen's requests from ApiServicer: one for hot search terms, and one search
 * endpoint reused for both goods and shops. Each is wrapped with RxHelper.io_main() and returned
 * for MainSearchPresenter to subscribe to.
 */
package com.norrorel.modulemain.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.entity.MainSearchEntity
import com.norrorel.modulemain.home.entity.MainSearchHotEntity
import com.norrorel.modulemain.home.mvp.contract.MainSearchContract

import io.reactivex.Observable

class MainSearchModel : MainSearchContract.Model {
    override fun loadHot(): Observable<BaseResponseEntity<List<MainSearchHotEntity>>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .getMallSearchHot()
        .compose(RxHelper.io_main())

    /**
     * All four arguments are nullable Strings, page included, and are forwarded unchanged.
     */
    override fun loadSearchGoods(
        search_keyword: String?,
        search_sort: String?,
        search_shop: String?,
        page: String?
    ): Observable<BaseResponseEntity<List<MainSearchEntity>>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .loadSearchContent(search_keyword, search_sort, search_shop, page)
        .compose(RxHelper.io_main())

    /**
     * Identical to loadSearchGoods, with the same endpoint and arguments, so goods and shop
     * results differ only by the values the caller passes.
     */
    override fun loadSearchShop(
        search_keyword: String?,
        search_sort: String?,
        search_shop: String?,
        page: String?
    ): Observable<BaseResponseEntity<List<MainSearchEntity>>> = HttpManager
        .instance
        .createApi(ApiServicer::class.java)
        .loadSearchContent(search_keyword, search_sort, search_shop, page)
        .compose(RxHelper.io_main())
}
