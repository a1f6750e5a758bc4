/*
 * Wraps the shop details requests: loading one shop's details, collecting the shop and cancelling
 * a collect. Each method builds GroupApiService through HttpManager and composes
 * RxHelper.io_main(). It returns the Observable without subscribing, so the presenter handles
 * subscription and errors.
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopDetailsContract

import io.reactivex.Observable

/**
 *  店铺详情界面Model
 *  定义的一些数据交互方法
 */
class GroupShopDetailsModel : GroupShopDetailsContract.Model {

    override fun getShopDetails(shop_id: String): Observable<BaseResponseEntity<GroupShopDetailsEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .getShopDetails(shop_id)
            .compose(RxHelper.io_main())
    }

    /**
     * Calls the shared collect endpoint and forwards collect_type, module_type and form_id
     * unchanged. The response is typed as GroupCollectIdEntity.
     */
    override fun collectShop(
        collect_type: String,
        module_type: String,
        form_id: String
    ): Observable<BaseResponseEntity<GroupCollectIdEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .collect(collect_type, module_type, form_id)
            .compose(RxHelper.io_main())
    }

    /**
     * collect_ids is passed through as a single string. The response body is typed Any, so callers
     * get no typed payload back.
     */
    override fun cancelCollect(collect_ids: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .cancelCollect(collect_ids)
            .compose(RxHelper.io_main())
    }
}
