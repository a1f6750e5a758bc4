/*
 * Backs mall search: hot terms, goods search, shop search and search within a single shop. Each is
 * one MallApiService request from HttpManager.instance, composed with RxHelper.io_main(). Goods
 * and shop search share the loadSearchContent endpoint and the same arguments, so which results
 * come back rests on the values the caller passes, search_shop included.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.norrorel.modulemall.home.entity.MallSearchHotEntity
import com.norrorel.modulemall.home.entity.MallShopSearchEntity
import com.norrorel.modulemall.home.mvp.contact.MallSearchContract
import io.reactivex.Observable

class MallSearchModel : MallSearchContract.Model {

    override fun loadHot(): Observable<BaseResponseEntity<List<MallSearchHotEntity>>> {

        return HttpManager.instance.createApi(MallApiService::class.java).getMallSearchHot().compose(
            RxHelper.io_main()
        )

    }

    /**
     * shop_id is the only nullable parameter here; it goes to loadSearchShopGoods as an Int?
     * without a null check.
     */
    override fun loadSearchShopGoods(
        search_keyword: String,
        search_sort: String,
        shop_id: Int?,
        page: String
    ): Observable<BaseResponseEntity<List<MallShopSearchEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).loadSearchShopGoods(
            search_keyword, search_sort, shop_id, page
        ).compose(RxHelper.io_main())
    }

    override fun loadSearchGoods(
        search_keyword: String,
        search_sort: String,
        search_shop: String,
        page: String
    ): Observable<BaseResponseEntity<List<MallSearchEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).loadSearchContent(
            search_keyword, search_sort, search_shop, page
        ).compose(RxHelper.io_main())
    }

    /**
     * Same call and arguments as loadSearchGoods; only the method name differs for callers.
     */
    override fun loadSearchShop(
        search_keyword: String,
        search_sort: String,
        search_shop: String,
        page: String
    ): Observable<BaseResponseEntity<List<MallSearchEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).loadSearchContent(
            search_keyword, search_sort, search_shop, page
        ).compose(RxHelper.io_main())
    }
}
