/*
 * Loads one page of goods for a specific category, sort and page by calling
 * getCategoryCategoryGoods on a newly created MallApiService and composing the result with
 * RxHelper.io_main(); MallCategoryGoodsPresenter subscribes to the returned Observable.
 */
package com.norrorel.modulemall.category.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.category.entity.MallCategoryGoodsEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryGoodsContract
import io.reactivex.Observable

class MallCategoryGoodsModel : MallCategoryGoodsContract.Model {
    override fun loadData(
        category_id: String,
        search_sort: String,
        page: String,
    ): Observable<BaseResponseEntity<List<MallCategoryGoodsEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getCategoryCategoryGoods(category_id,search_sort,page).compose(RxHelper.io_main())
    }

}
