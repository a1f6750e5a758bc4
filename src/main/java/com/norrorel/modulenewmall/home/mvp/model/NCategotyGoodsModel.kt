/*
 * Supplies one category's goods list to its contract's presenter. The category id, sort key and
 * page go to MarketApiService.getCategoryGoods, and the response stream comes back after the
 * RxHelper.io_main() transformer.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NCategoryGoodsContract
import io.reactivex.Observable

class NCategotyGoodsModel : NCategoryGoodsContract.Model {
    /**
     * All three arguments pass through unchecked, so a null reaches getCategoryGoods as given.
     */
    override fun loadData(category_id: String?, search_sort: String?, page: String?): Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Goods>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getCategoryGoods(category_id, search_sort, page).compose(RxHelper.io_main())
    }

}
