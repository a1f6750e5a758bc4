/*
 * Runs the recharge screen's requests through RechargeModel: wxPay and aliPay orders, a unionPay
 * order with its resendCode and unionPayConfirm steps, and a silent bank-card list load. Each
 * request attaches its observer on start and toasts any error. The requests that show a dialog
 * also dismiss it on error. wxPay and aliPay dismiss it again on finish, but the three union steps
 * leave onLoadingFinish empty, so their success callbacks run while the dialog is still showing.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.mine.mvp.contract.RechargeContract
import com.norrorel.modulemain.mine.mvp.model.RechargeModel

class RechargePresenter : RechargeContract.Presenter(){
    override fun createModel(): RechargeModel {
        return RechargeModel()
    }

    /**
     * The server message is toasted before resendCodeSuccess. The loading dialog is dismissed only
     * on error, so after a success it stays up for the view to handle.
     */
    override fun resendCode(orderId: String, agreeId: String) {
        model.resendCode(orderId, agreeId).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.resendCodeSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Takes the same orderId and agreeId as resendCode plus the entered code, toasts the server
     * message and then calls unionComfirmSuccess. The dialog again stays up on success.
     */
    override fun unionPayConfirm(orderId: String, agreeId: String,code :String) {
        model.unionPayConfirm(orderId, agreeId,code).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.unionComfirmSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * The map is sent exactly as the caller built it. The result is asserted non-null with !!, so
     * a null body throws before wxSuccess runs.
     */
    override fun wxPay(map: HashMap<String, String>) {
        model.wxPay(map).subscribe(object : RxHttpObserver<WxPayResultEntity>(){
            override fun onCompleted(msg: String, entity: WxPayResultEntity?) {
                view?.wxSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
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
     * Follows the same flow as wxPay, but the success payload is a plain string that goes to
     * aliSuccess.
     */
    override fun aliPay(map: HashMap<String, String>) {
        model.aliPay(map).subscribe(object : RxHttpObserver<String>(){
            override fun onCompleted(msg: String, entity: String?) {
                view?.aliSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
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
     * Toasts the server message before passing the order entity to unionSuccess. As with the other
     * union steps, onLoadingFinish leaves the dialog showing.
     */
    override fun unionPay(map: HashMap<String, String>) {
        model.unionPay(map).subscribe(object : RxHttpObserver<UnionPayEntity>(){
            override fun onCompleted(msg: String, entity: UnionPayEntity?) {
                view?.showToast(msg)
                view?.unionSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Loads the cards without any dialog. Errors are only toasted, and a null list throws at the
     * !! assertion.
     */
    override fun getBankCardList() {
        model.getBankCardList().subscribe(object : RxHttpObserver<List<BankCardEntity>>(){
            override fun onCompleted(msg: String, entity: List<BankCardEntity>?) {
                view?.getBankCardListSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }
}
