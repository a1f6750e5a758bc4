/*
 * Implements the address model. Each method builds an ApiServicer through HttpManager, issues one
 * request (add, set default, edit, delete or list) and returns its Observable after
 * RxHelper.io_main(). The class has no fields, so no state carries over between calls.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import io.reactivex.Observable

class AddressModel : AddressContract.Model {
    /**
     * Only add yields an AddressEntity; edit, setDefault and del return Any payloads.
     */
    override fun add(map: HashMap<String, Any>): Observable<BaseResponseEntity<AddressEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).addAddress(map)
            .compose(RxHelper.io_main())
    }

    /**
     * Both id and adsType are forwarded unchanged, and adsType is passed the same way as in
     * loadData.
     */
    override fun setDefault(id: String, adsType: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).defaultAddress(id, adsType)
            .compose(RxHelper.io_main())
    }

    override fun edit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).editAddress(map)
            .compose(RxHelper.io_main())
    }

    override fun del(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).delAddress(id)
            .compose(RxHelper.io_main())
    }

    /**
     * page stays a String here, whereas BankCardModel converts its page to Int.
     */
    override fun loadData(
        page: String,
        adsType: String
    ): Observable<BaseResponseEntity<List<AddressEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getAddressList(page, adsType)
            .compose(RxHelper.io_main())
    }
}
