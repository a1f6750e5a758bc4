/*
 * Loads one page of bank cards from ApiServicer.getBankCard and returns the Observable after
 * RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.BankCardContract
import io.reactivex.Observable

/**
 * 银行卡列表
 */
class BankCardModel : BankCardContract.Model {
    override fun loadData(page: String): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        // "3" becomes 3; non-numeric text such as "3a" makes toInt() throw NumberFormatException
        // before getBankCard is called.
        return HttpManager.instance.createApi(ApiServicer::class.java).getBankCard(page.toInt())
            .compose(RxHelper.io_main())
    }

}
