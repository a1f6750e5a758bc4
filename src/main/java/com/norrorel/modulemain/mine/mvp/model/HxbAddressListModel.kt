/*
 * Loads and deletes addresses through ApiServicer and returns Observables passed through
 * RxHelper.io_main(). The model keeps no state.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbAddressListContract

import io.reactivex.Observable

import java.util.HashMap

class HxbAddressListModel : HxbAddressListContract.Model {

    /**
     * Only the "type" entry of the map is sent, along with the fixed arguments "1" and 50. A map
     * without "type" throws NullPointerException at the !! before any request is made.
     */
    override fun getAddressData(map: HashMap<String, String>): Observable<BaseResponseEntity<List<AddressEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .getAddressList("1", map["type"]!!, 50)
            .compose(RxHelper.io_main())
    }

    override fun getDel(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .deleteHxbAddress(id)
            .compose(RxHelper.io_main())
    }
}
