/*
 * Supports the goods detail screen. It loads the screen's tab list and collects or uncollects the
 * goods through GroupApiService. No fields are kept, and each result is the endpoint's Observable
 * composed with RxHelper.io_main().
 */
package com.norrorel.modulegroup.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsTabEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupGoodsDetailsContract

import io.reactivex.Observable

class GroupGoodsDetailsModel : GroupGoodsDetailsContract.Model{

    /**
     * The GroupCollectIdEntity returned here is what the caller gets back from collecting.
     */
    override fun collect(
        collect_type: String?,
        module_type: String?,
        form_id: String?
    ): Observable<BaseResponseEntity<GroupCollectIdEntity>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .collect(collect_type, module_type, form_id)
            .compose(RxHelper.io_main())
    }

    override fun cancelCollect(collect_ids: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .cancelCollect(collect_ids)
            .compose(RxHelper.io_main())
    }



    override fun loadData(
        goodsId: String?,
        shopId: String?
    ): Observable<BaseResponseEntity<MutableList<GroupGoodsDetailsTabEntity>>> {
        // goodsDetailsTabs receives the shop id first and the goods id second, which is the
        // opposite of this method's parameter order. For example, loadData("g1", "s9") calls
        // goodsDetailsTabs("s9", "g1"), so keep this mapping in line if either signature changes.
        return HttpManager.instance.createApi(GroupApiService::class.java)
            .goodsDetailsTabs(shopId,goodsId)
            .compose(RxHelper.io_main())
    }
}
