/*
 * Backs the loose-out contract with three independent requests: a bank card list, a transfer to a
 * card and a transfer to balance. Nothing in the code links the calls, though toBank needs a
 * cardId that a caller could take from the bankCardList result.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.LooseOutContract
import io.reactivex.Observable

class LooseOutModel : LooseOutContract.Model {
    /**
     * Calls getBankCardAll, not the getBankCard(1) request that RechargeModel and
     * RewardRiderPayModel use.
     */
    override fun bankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getBankCardAll().compose(RxHelper.io_main())
    }

    /**
     * cardId, money and passwrod go to hxbToBank in that order. money stays a string, so no amount
     * formatting or checking happens here.
     */
    override fun toBank(cardId: Int, money: String, passwrod: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbToBank(cardId, money, passwrod).compose(RxHelper.io_main())
    }

    override fun toBalance(money: String, passwrod: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbToBalance(money, passwrod).compose(RxHelper.io_main())
    }
}
