/*
 * Supplies search-screen data through NSearchContract.Model, with separate endpoints for hot terms
 * and for keyword search. Each of these has a regular and an abroad variant. Every method creates
 * MarketApiService via HttpManager.instance, calls one endpoint and applies RxHelper.io_main(). No
 * state is shared between calls.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NSearchBean
import com.norrorel.modulenewmall.home.entity.NSearchEntity
import com.norrorel.modulenewmall.home.entity.NSearchHotEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSearchContract
import io.reactivex.Observable

class NSearchModel : NSearchContract.Model {
    override fun abroadLoadHot(): Observable<BaseResponseEntity<List<NSearchHotEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .abroadSearchHot()
                .compose(RxHelper.io_main())
    }

    /**
     * The regular counterpart of abroadLoadHot, with the same result type but a separate endpoint.
     */
    override fun loadHot(): Observable<BaseResponseEntity<List<NSearchHotEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .getMallSearchHot()
                .compose(RxHelper.io_main())
    }

    /**
     * Keyword, sort and page are passed through as strings in that order, so callers must convert
     * a numeric page themselves. Results come back as NSearchBean.
     */
    override fun loadSearchGoods(search_keyword: String, search_sort: String, page: String): Observable<BaseResponseEntity<List<NSearchBean>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .loadSearchContent(search_keyword,search_sort,page)
                .compose(RxHelper.io_main())
    }

    /**
     * Takes the same arguments as loadSearchGoods but uses a separate endpoint. Its results are
     * typed NSearchEntity, so the two result lists are not interchangeable.
     */
    override fun abroadSearch(search_keyword: String, search_sort: String, page: String): Observable<BaseResponseEntity<List<NSearchEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .abroadSearch(search_keyword,search_sort,page)
                .compose(RxHelper.io_main())
    }
}
