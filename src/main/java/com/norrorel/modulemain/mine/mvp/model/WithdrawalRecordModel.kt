/*
 * Model for the paged withdrawal history: each loadData call returns an Observable over one page
 * of WithdrawalRecordEntity items.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.WithdrawalRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalRecordContract
import io.reactivex.Observable

/**
 *提现记录模型
 */
class WithdrawalRecordModel : WithdrawalRecordContract.Model {

    override fun loadData(page: String): Observable<BaseResponseEntity<List<WithdrawalRecordEntity>>> {
        // page goes to getWithdrawalRecord as given. Before it is returned, the stream is composed
        // with RxHelper.io_main().
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .getWithdrawalRecord(page)
            .compose(RxHelper.io_main())
    }

}
