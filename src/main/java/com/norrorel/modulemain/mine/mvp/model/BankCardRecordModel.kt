/*
 * Fetches one page of bank card detail for a card, type and time by forwarding all four strings
 * unchanged to ApiServicer.bankCardDetail, then returns the Observable after RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.BankCardRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.BankCardRecordContract
import io.reactivex.Observable

/**
 * 银行卡明细
 */
class BankCardRecordModel : BankCardRecordContract.Model {
    override fun loadData(
        page: String,
        bankId: String,
        type: String,
        time: String
    ): Observable<BaseResponseEntity<List<BankCardRecordEntity>>> {
        // Arguments go in the order page, bankId, type, time; because all are Strings, swapping
        // two of them would still compile.
        return HttpManager.instance.createApi(ApiServicer::class.java).bankCardDetail(
            page,
            bankId,
            type,
            time
        ).compose(
            RxHelper.io_main()
        )
    }

}
