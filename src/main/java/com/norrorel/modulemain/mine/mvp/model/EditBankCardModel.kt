/*
 * Covers bank card actions: requesting a verification code, adding a card and unbinding one, each
 * a single ApiServicer call returned as an Observable composed with RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.EditBankCardContract
import io.reactivex.Observable

class EditBankCardModel : EditBankCardContract.Model {
    /**
     * getCode and add both take string-to-string maps that are forwarded untouched; the model
     * neither fills nor checks their keys.
     */
    override fun getCode(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getBankCardCode(map).compose(RxHelper.io_main())
    }

    override fun add(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).addBankCard(map).compose(RxHelper.io_main())
    }

    /**
     * Calls ApiServicer.unbind with a lower-case b, a different method from the unBind used for
     * other accounts.
     */
    override fun unBind(cardId: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).unbind(cardId).compose(RxHelper.io_main())
    }


}
