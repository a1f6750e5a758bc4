/*
 * Loads the goods of one category for the home category tab. It makes the same getCategoryGoods
 * request as NCategotyGoodsModel and NMallHomeSecondModel.loadGoodsData, wrapped by
 * RxHelper.io_main().
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeCategoryGoodsContract
import io.reactivex.Observable

class NMallHomeCategoryGoodsModel : NMallHomeCategoryGoodsContract.Model {
    /**
     * Arguments pass through unchecked, including a null category_id or page.
     */
    override fun loadCategoryGoods(category_id: String?, search_sort: String?, page: String?): Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Goods>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getCategoryGoods(category_id, search_sort, page).compose(RxHelper.io_main())
    }

}
