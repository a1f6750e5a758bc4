/*
 * Fetches the panic-buying tab list, and the seckill goods for one scene and page, from
 * AbroadService. It returns the server's BaseBean wrapper unchanged and keeps no state, so each
 * call asks HttpManager for the service.
 */
package com.norrorel.modulebuyabroad.mvvm.special.panic_buying

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService
import com.norrorel.modulebuyabroad.bean.PanicBuyingBean
import com.norrorel.modulebuyabroad.bean.SeckillGoodsBean

class PanicBuyingRepository {

    suspend fun panicBuyingTab(): BaseBean<List<PanicBuyingBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .panicBuyingTab()
    }

    /**
     * The sceneId is passed to seckillGoods as it is, even when null.
     */
    suspend fun panicBuyingGoods(sceneId: String?, page: Int): BaseBean<List<SeckillGoodsBean>> {
        return HttpManager.getInstance().createApi(AbroadService::class.java)
            .seckillGoods(sceneId, page)
    }

}
