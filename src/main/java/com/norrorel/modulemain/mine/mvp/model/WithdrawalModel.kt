/*
 * Model for the withdrawal screen. It covers user info, the bank card list, QR-code and regular
 * withdrawal submits, and transfer to balance. Every method follows one pattern: build the
 * ApiServicer via HttpManager, call one endpoint, compose with RxHelper.io_main(), and return the
 * Observable unsubscribed.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.TransferToBalanceEntity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalContract
import io.reactivex.Observable

/**
 *提现模型
 */
class WithdrawalModel : WithdrawalContract.Model {

    override fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getUserInfo()
            .compose(RxHelper.io_main())
    }

    override fun qrCodeCommit(map: HashMap<String, String>): Observable<BaseResponseEntity<ConfigEntity>> {
        // The caller-built map is sent as-is to qrCodeWithdrawal. No keys are added or checked
        // here.
        return HttpManager.instance.createApi(ApiServicer::class.java).qrCodeWithdrawal(map)
            .compose(RxHelper.io_main())
    }

    override fun bankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        // Fetches every bank card in a single call, with no page argument.
        return HttpManager.instance.createApi(ApiServicer::class.java).getBankCardAll()
            .compose(RxHelper.io_main())
    }

    override fun transferToBalance(amount:String,password:String): Observable<BaseResponseEntity<TransferToBalanceEntity>>{
        // amount and password are plain strings passed in that order. The amount is not formatted
        // or validated here.
        return HttpManager.instance.createApi(ApiServicer::class.java).transferToBalance(amount,password)
            .compose(RxHelper.io_main())
    }

    override fun commit(map: HashMap<String, String>): Observable<BaseResponseEntity<ConfigEntity>> {
        // Map handling is the same as in qrCodeCommit, but this targets the withdrawal endpoint.
        // Both answer with a ConfigEntity.
        return HttpManager.instance.createApi(ApiServicer::class.java).withdrawal(map)
            .compose(RxHelper.io_main())
    }

}
