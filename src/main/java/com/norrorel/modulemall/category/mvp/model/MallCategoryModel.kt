/*
 * Fetches the full list of goods categories through MallApiService.getGoodsCategory with no
 * arguments, and returns the Observable composed with RxHelper.io_main() for MallCategoryPresenter
 * to subscribe to.
 */
package com.norrorel.modulemall.category.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.category.entity.MallCategoryEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryContract
import io.reactivex.Observable

class MallCategoryModel : MallCategoryContract.Model {
    override fun getGoodsCategory(): Observable<BaseResponseEntity<List<MallCategoryEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java).getGoodsCategory().compose(RxHelper.io_main())
    }


}
