/*
 * Fetches transaction, income and code-list data from the server through thin suspend wrappers.
 * Each method gets the ApiServicer proxy from the HttpManager singleton on every call and forwards
 * its arguments unchanged. It returns the BaseBean as received. There is no caching or error
 * handling here, so any failure from the API call reaches the caller's coroutine.
 */
package com.norrorel.modulemain.amount_transaction

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.bean.CollectionRerecordBean
import com.norrorel.modulemain.bean.CollectionRerecordDetailsBean
import com.norrorel.modulemain.bean.ConsumptionBean
import com.norrorel.modulemain.bean.ConsumptionDetailsBean
import com.norrorel.modulemain.bean.HxbCodeSelectListEntity

/**
 * Holds no state, so any number of instances behave the same.
 */
class RunningWaterRepository {

    /**请求消费列表
     */
    suspend fun consumptionList(month: String,day: String) : BaseBean<ConsumptionBean> {
        // Month and day are passed through as strings, and their format is left to ApiServicer.
        return HttpManager.getInstance().createApi(ApiServicer::class.java).consumptionList(month, day)
    }

    /**请求消费列表根据店铺id
     * @param shopId 店铺id
     * @param type 交易方式
     */
    suspend fun consumptionShopList(
        shopId: Int,
        type: Int,
        month: String,
        day: String,
    ) : BaseBean<ConsumptionBean> {
        // Same wrapper as consumptionList, with shop id and trade type added in the order
        // ApiServicer expects.
        return HttpManager.getInstance().createApi(ApiServicer::class.java)
            .consumptionShopList(shopId,type,month,day)
    }

    /**请求消费列表详情
     */
    suspend fun consumptionDetails(id: String,type: Int) : BaseBean<ConsumptionDetailsBean> {
        // Used for the spending detail screen, which passes its Intent "id" and "type".
        return HttpManager.getInstance().createApi(ApiServicer::class.java).consumptionDetails(id,type)
    }

    /**请求收款流水列表
     */
    suspend fun collectionRerecordList(
        day: String,
        id: String
    ) : BaseBean<List<CollectionRerecordBean>> {
        // The result is a list of records rather than a single bean.
        return HttpManager.getInstance().createApi(ApiServicer::class.java)
            .collectionRerecordList(day,id)
    }

    /**请求收款流水明细详情
     */

    suspend fun collectionRerecordDetails(incomeId: Int) : BaseBean<CollectionRerecordDetailsBean> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java)
            .collectionRerecordDetails(incomeId)
    }

    /**
     * Unlike collectionRerecordList, id may be null here and is passed through as is.
     */
    suspend fun incomeList(
        day: String,
        id: String?
    ) : BaseBean<List<CollectionRerecordBean>> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).incomeList(day,id)
    }

    /**请求收款流水明细详情
     */
    suspend fun incomeDetails(incomeId: Int) : BaseBean<CollectionRerecordDetailsBean> {
        // Returns the same bean type as collectionRerecordDetails but calls the income endpoint.
        return HttpManager.getInstance().createApi(ApiServicer::class.java).incomeDetails(incomeId)
    }

    /**获取个码下拉列表
     */
    suspend fun getHxbSelectList() : BaseBean<List<HxbCodeSelectListEntity>> {
        // Takes no arguments and returns the options list unchanged.
        return HttpManager.getInstance().createApi(ApiServicer::class.java).getHxbSelectList()
    }

}
