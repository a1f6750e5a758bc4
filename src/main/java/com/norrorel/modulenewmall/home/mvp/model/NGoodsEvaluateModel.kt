/*
 * Provides the two requests behind goods reviews. One is a count lookup per goods id, and the
 * other is a paged review list filtered by comment type. Both are built on MarketApiService and
 * passed through RxHelper.io_main() before return.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateNumEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGoodsEvaluateContract
import io.reactivex.Observable

class NGoodsEvaluateModel : NGoodsEvaluateContract.Model {
    /**
     * Takes only goods_id, and the NGoodsEvaluateNumEntity it yields is separate from the list
     * call.
     */
    override fun loadEvaluateTitleNum(goods_id: String?): Observable<BaseResponseEntity<NGoodsEvaluateNumEntity>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getGoodsEvaluateTitleNum(goods_id).compose(RxHelper.io_main())
    }

    /**
     * page is a String, so the caller decides how pages are numbered.
     */
    override fun loadEvaluateList(goods_id: String?, comment_type: String?, page: String?): Observable<BaseResponseEntity<List<NGoodsEvaluateEntity>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getGoodsEvaluateList(goods_id, comment_type, page).compose(RxHelper.io_main())
    }

}
