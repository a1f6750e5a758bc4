/*
 * Fetches data for the group-buy category screen. Each method gets a GroupApiService proxy from
 * HttpManager, calls one endpoint with its arguments unchanged and returns that Observable after
 * composing RxHelper.io_main(). The class keeps no fields, so its two methods are independent and
 * can be called in any order.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.GroupTagEntity
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupCategoryContract

import io.reactivex.Observable

/**
 * Describe：分类
 */
class GroupCategoryModel:GroupCategoryContract.Model {
    /**
     * category_id may be null and is handed to getSecondCategory without any check.
     */
    override fun loadSecondCategory(category_id: String?): Observable<BaseResponseEntity<MutableList<GroupTagEntity>>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getSecondCategory(category_id)
            .compose(RxHelper.io_main())
    }

    override fun loadCategoryGoods(
        category_id: String?,
        sort_type: String?,
        page: String?
    ): Observable<BaseResponseEntity<MutableList<GroupCategoryEntity>>> {
        // The page number stays a String here, and the three values reach getCategoryGoods in the
        // order they were received.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getCategoryGoods(category_id,sort_type, page)
            .compose(RxHelper.io_main())
    }
}
