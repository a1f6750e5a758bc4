/*
 * Covers withdrawal by two submit paths, commit and qrCodeCommit, plus transferring an amount to
 * balance, listing bank cards and fetching user info. The Model takes ready-built string maps for
 * both submits, while the Presenter takes money, bankCardId, payPwd and a UserInfoEntity. Those
 * fields must therefore become a map before the Model is called. getUserInfo can supply the
 * UserInfoEntity that commit, qrCodeCommit and transferToBalance require.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulemain.mine.entity.TransferToBalanceEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 余额提现
 */
class WithdrawalContract {
    interface Model {
        fun commit(map: HashMap<String, String>): Observable<BaseResponseEntity<ConfigEntity>>

        fun qrCodeCommit(map: HashMap<String, String>): Observable<BaseResponseEntity<ConfigEntity>>

        fun bankCardList(): Observable<BaseResponseEntity<List<BankCardEntity>>>

        fun transferToBalance(amount: String, password: String): Observable<BaseResponseEntity<TransferToBalanceEntity>>

        fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>>
    }

    interface View : BaseMvpView {
        /**
         * This single callback has no argument, so the View receives no ConfigEntity or
         * TransferToBalanceEntity payload through it.
         */
        fun onSuccess()

        /**
         * The list is nullable, so a missing card list arrives as null rather than empty.
         */
        fun cardBankListSuccess(bean: List<BankCardEntity>?)

        fun getUserInfoSuccess(bean: UserInfoEntity)
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun commit(money: String, bankCardId: String, payPwd: String, userInfoEntity: UserInfoEntity)

        abstract fun qrCodeCommit(money: String, bankCardId: String, payPwd: String, userInfoEntity: UserInfoEntity)

        abstract fun bankCardList()

        abstract fun transferToBalance(amount: String, password: String, userInfoEntity: UserInfoEntity)

        abstract fun getUserInfo()
    }
}
