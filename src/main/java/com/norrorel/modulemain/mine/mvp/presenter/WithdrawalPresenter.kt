/*
 * Drives the withdrawal screen: it loads the user's info and bank cards, and submits withdrawals
 * either to a bank card or from the QR-code balance. Every request shows the loading dialog when
 * it starts, dismisses it when it finishes, and reports failures as a toast. Each successful money
 * move writes the new balance onto the caller's UserInfoEntity and posts that same object on the
 * default EventBus. It then calls onSuccess and toasts the server message.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulemain.mine.entity.TransferToBalanceEntity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalContract
import com.norrorel.modulemain.mine.mvp.model.WithdrawalModel
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class WithdrawalPresenter : WithdrawalContract.Presenter() {
    override fun createModel(): WithdrawalModel? = WithdrawalModel()

    override fun getUserInfo() {
        model!!.getUserInfo()?.subscribe(object :
            RxHttpObserver<UserInfoEntity?>() {
            override fun onCompleted(msg: String?, entity: UserInfoEntity?) {
                view?.getUserInfoSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * The card list may be null and is passed to cardBankListSuccess unchanged.
     */
    override fun bankCardList() {
        model!!.bankCardList()?.subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                view?.cardBankListSuccess(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }


    /**
     * The password must already have gone through encryptMD5ToLowerCase, because this method sends
     * it to the model unchanged. That is why qrCodeCommit transforms it before calling here.
     */
    override fun transferToBalance(amount: String, password: String, userInfoEntity: UserInfoEntity) {
        model!!.transferToBalance(amount, password)?.subscribe(object :
            RxHttpObserver<TransferToBalanceEntity?>() {
            override fun onCompleted(msg: String?, t: TransferToBalanceEntity?) {
                // A null body still counts as success: the balance update and EventBus post are
                // skipped, but onSuccess and the toast still run.
                if (t != null) {
                    userInfoEntity.balance_amount = t.user_balance
                    userInfoEntity.qrcode_balance = t.qr_code_balance
                    // The caller's own instance is posted after being changed, so the caller and
                    // every subscriber see the same new balances.
                    EventBus.getDefault().post(userInfoEntity)
                }
                view?.onSuccess()
                view?.showToast(msg)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }


    /**
     * Withdraws to a bank card. Unlike qrCodeCommit's card path, only balance_amount is refreshed,
     * taken from the response's balance field.
     */
    override fun commit(
        money: String,
        bankCardId: String,
        payPwd: String,
        userInfoEntity: UserInfoEntity
    ) {
        // The request carries the keys amount, card_id and ogpassword, and the password goes out
        // only after encryptMD5ToLowerCase.
        val map: HashMap<String, String> = HashMap()
        map["amount"] = money
        map["card_id"] = bankCardId
        map["ogpassword"] = payPwd.encryptMD5ToLowerCase()
        model!!.commit(map)?.subscribe(object : RxHttpObserver<ConfigEntity>() {
            override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                userInfoEntity.balance_amount = entity!!.balance
                EventBus.getDefault().post(userInfoEntity)
                view?.onSuccess()
                view?.showToast(msg)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * Withdraws from the QR-code balance. A bankCardId other than "-1" is sent with the same three
     * keys as commit, and only qrcode_balance is refreshed. For example, bankCardId "-1" with
     * money "50" becomes transferToBalance("50", transformed password, userInfoEntity).
     */
    override fun qrCodeCommit(
        money: String,
        bankCardId: String,
        payPwd: String,
        userInfoEntity: UserInfoEntity
    ) {
        // "-1" selects the transfer into the account balance instead of a bank card
        if(bankCardId=="-1"){
            transferToBalance(money, payPwd.encryptMD5ToLowerCase(), userInfoEntity)
        }else{
            val map: HashMap<String, String> = HashMap()
            map["amount"] = money
            map["card_id"] = bankCardId
            map["ogpassword"] = payPwd.encryptMD5ToLowerCase()
            model!!.qrCodeCommit(map)?.subscribe(object : RxHttpObserver<ConfigEntity>() {
                override fun onCompleted(msg: String?, t: ConfigEntity?) {
                    // The new value comes from qrcode_balance of ConfigEntity, whereas commit
                    // reads balance from the same type.
                    userInfoEntity.qrcode_balance = t!!.qrcode_balance
                    EventBus.getDefault().post(userInfoEntity)
                    view?.onSuccess()
                    view?.showToast(msg)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

            })
        }

    }


}
