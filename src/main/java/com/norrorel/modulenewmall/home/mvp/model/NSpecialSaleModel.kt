/*
 * Fetches one page of special-sale goods via getSpecialGoods, passing the page string unchanged
 * and applying RxHelper.io_main(). Unlike the search and seckill models, the response body is a
 * single NSpecialSaleEntity rather than a list.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NSpecialSaleEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSpecialSaleContract
import io.reactivex.Observable

class NSpecialSaleModel : NSpecialSaleContract.Model{

    override fun loadData(page: String): Observable<BaseResponseEntity<NSpecialSaleEntity>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .getSpecialGoods(page)
                .compose(RxHelper.io_main())
    }
}
