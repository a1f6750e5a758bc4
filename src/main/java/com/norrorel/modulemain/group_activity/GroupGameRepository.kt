/*
 * Wraps three ApiServicer calls as suspend functions, and each returns the server's BaseBean
 * unchanged. Callers must run them inside a coroutine.
 */
package com.norrorel.modulemain.group_activity

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.bean.ActivePinkGoodsBean
import com.norrorel.modulemain.bean.SuccessPinkBean

class GroupGameRepository : BaseRepository() {

    /**
     * Each call asks HttpManager for an ApiServicer and passes page and searchSort straight
     * through.
     */
    suspend fun activePinkGoods(page: Int, searchSort: Int): BaseBean<ActivePinkGoodsBean> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).activePinkGoods(page, searchSort)
    }
    /**
     * Shares its response type with activePinkGoods, so both lists can be parsed the same way.
     */
    suspend fun myAttendPink(page: Int, searchSort: Int): BaseBean<ActivePinkGoodsBean> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).myAttendPink(page, searchSort)
    }
    /**
     * Unlike the two list calls, this one is keyed by goodsId and takes no sort value.
     */
    suspend fun successPink(goodsId: String, page: Int): BaseBean<List<SuccessPinkBean>> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).successPink(goodsId, page)
    }


}
