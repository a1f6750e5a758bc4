/*
 * Feeds the supermarket home screen with two independent requests: head data from marketIndex and
 * a page of goods from marketIndexGoods. Each goes through a new MarketApiService with
 * RxHelper.io_main() applied.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NorroRelSupermarketContract
import io.reactivex.Observable

class NorroRelSupermarketModel : NorroRelSupermarketContract.Model{

    override fun getHeadData(): Observable<BaseResponseEntity<NorroRelMarketHomeEntity.Head>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .marketIndex()
                .compose(RxHelper.io_main())
    }

    /**
     * The page arrives as an Int and is sent as its decimal text, so page 3 becomes "3".
     */
    override fun getGoodsData(page: Int): Observable<BaseResponseEntity<List<NorroRelMarketHomeEntity.Goods>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .marketIndexGoods(page.toString())
                .compose(RxHelper.io_main())
    }


}
