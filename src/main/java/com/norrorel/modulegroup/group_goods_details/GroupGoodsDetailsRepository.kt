/*
 * Loads one goods-detail record by getting a GroupApiService from HttpManager and calling
 * goodsDetails with the id.
 */
package com.norrorel.modulegroup.group_goods_details

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

class GroupGoodsDetailsRepository:BaseRepository() {
    suspend fun goodsDetails(goodsId:String?): BaseBean<GroupGoodsDetailsEntity> {
        // createApi runs on every call, and a null goodsId is passed through unchanged.
        return HttpManager.instance.createApi(GroupApiService::class.java).goodsDetails(goodsId)
    }


}
