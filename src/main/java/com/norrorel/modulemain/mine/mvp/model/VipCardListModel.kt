/*
 * Fetches store VIP entries for the card list contract through one stateless request.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.StoreVipEntity
import com.norrorel.modulemain.mine.mvp.contract.VipCardListContract
import io.reactivex.Observable

class VipCardListModel : VipCardListContract.Model {
    /**
     * page and size are Ints forwarded unchanged to getStoreVipList. No bounds check happens here,
     * so zero or negative values reach the server as given.
     */
    override fun getStoreVipList(page: Int, size: Int): Observable<BaseResponseEntity<List<StoreVipEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getStoreVipList(page, size).compose(RxHelper.io_main())
    }
}
