/*
 * Drives the withdrawal screen: it lists bank cards, then sends money either to a card or to the
 * balance, each through one LooseOutModel request. All three requests use the same observer shape:
 * attach the observer and show the loading dialog on start, dismiss it on finish, toast any error,
 * and report success to the view. The view gets no separate failure callback, so after an error
 * the toast is the only signal it receives.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.mine.mvp.contract.LooseOutContract
import com.norrorel.modulemain.mine.mvp.model.LooseOutModel

class LooseOutPresenter : LooseOutContract.Presenter(){

    override fun createModel(): LooseOutContract.Model {
        return LooseOutModel()
    }

    /**
     * The card list is passed on without a null check, so onBankListSuccess must accept a null
     * list.
     */
    override fun bankCardList() {
        model.bankCardList().subscribe(object : RxHttpObserver<List<BankCardEntity>>(){
            override fun onCompleted(msg: String, entity: List<BankCardEntity>?) {
                view?.onBankListSuccess(entity)
            }

            override fun onError(error: String, code: String) {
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
     * The response body is ignored, and completion alone triggers toBankSuccess; cardId, money and
     * passwrod are forwarded to the model unchanged.
     */
    override fun toBank(cardId: Int, money: String, passwrod: String) {
        model.toBank(cardId,money,passwrod).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.toBankSuccess()
            }

            override fun onError(error: String, code: String) {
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
     * Works like toBank but takes no card, and completion ends in toBalanceSuccess.
     */
    override fun toBalance(money: String, passwrod: String) {
        model.toBalance(money,passwrod).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.toBalanceSuccess()
            }

            override fun onError(error: String, code: String) {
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
