/*
 * Links and unlinks another account for the user by wrapping two ApiServicer calls, each returning
 * an Observable of an untyped response composed with RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.BindOtherAccountContract
import io.reactivex.Observable

class BindOtherAccountModel : BindOtherAccountContract.Model {
    /**
     * type picks which account to unlink and is sent as given.
     */
    override fun unBind(type: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).unBind(type).compose(RxHelper.io_main())
    }

    /**
     * The map is forwarded whole as the bind request's fields; its keys come from the caller, not
     * from here.
     */
    override fun bind(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).bind(map).compose(RxHelper.io_main())
    }

}
