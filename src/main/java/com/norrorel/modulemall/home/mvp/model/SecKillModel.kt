/*
 * loadKillTitle requests the scene list through getKillScene, and loadKillGoods requests one page
 * of goods for a given scene_id. Both return unsubscribed Observables composed with
 * RxHelper.io_main(), and the class holds no state.
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.SecKillEntity
import com.norrorel.modulemall.home.entity.SecKillTitleEntity
import com.norrorel.modulemall.home.mvp.contact.SecKillContract
import io.reactivex.Observable

class SecKillModel : SecKillContract.Model {
    override fun loadKillGoods(scene_id: String, page: String): Observable<BaseResponseEntity<List<SecKillEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getKillGoods(scene_id, page)
                .compose(RxHelper.io_main())
    }

    /**
     * Takes no arguments, so the scene list is not scoped to a shop or a page.
     */
    override fun loadKillTitle(): Observable<BaseResponseEntity<List<SecKillTitleEntity>>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
                .getKillScene()
                .compose(RxHelper.io_main())
    }
}
