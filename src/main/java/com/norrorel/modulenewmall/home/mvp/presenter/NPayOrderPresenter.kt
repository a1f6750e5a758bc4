/*
 * Runs the order-payment screen. Each public method asks the model for an Rx request, subscribes
 * an RxHttpObserver to it, and turns the callbacks into view calls. Every observer handles its
 * callbacks the same way: at loading start it calls attachObserver and shows a loading dialog, at
 * the end it dismisses the dialog, and on error it shows the error text as a toast. payOrder
 * chooses the request from pay_app_id. The union-pay route only sends a code and hands a
 * BankCardPayEntity to the view, while unionPay and reSendBankCode take an agree_id with the
 * order_id for that route. getPayModule supplies the payment methods and pre-checks the first one.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulenewmall.home.mvp.contract.NPayOrderContrac
import com.norrorel.modulenewmall.home.mvp.model.NPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NPayOrderPresenter : BaseRxMvpPresenter<NPayOrderContrac.Model, NPayOrderContrac.View>(),
    NPayOrderContrac.Presenter {

    /**
     * Sends the entered code with order_id and agree_id. The response entity is ignored, so
     * success reaches the view only as onUnionPaySuccess.
     */
    override fun unionPay(order_id: String, code: String, agree_id: String) {
        model.unionPay(order_id, code, agree_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String, entity: Any) {
                    view?.onUnionPaySuccess()
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    // The observer hands itself to the base presenter as the request starts,
                    // before the dialog is shown. Every observer in this class does this first.
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

            })
    }

    override fun reSendBankCode(order_id: String, agree_id: String) {
        model.reSendBankCode(order_id, agree_id)
            .subscribe(object : RxHttpObserver<BankCardPayEntity>() {
                // A re-sent code reports through the same onUnionPaySendCodeSuccess as the first
                // send, but unlike unionPaySendCode it does not toast the server message.
                override fun onCompleted(msg: String, entity: BankCardPayEntity) {
                    view?.onUnionPaySendCodeSuccess(entity)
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
     * The model receives only page. isRefresh stays local and decides whether the result replaces
     * the list or is appended to it. For example, isRefresh true on page "1" calls
     * setBankCardData, and isRefresh false on page "2" calls addBankCardData. An empty result
     * still goes through the same branch.
     */
    override fun loadBankCardList(isRefresh: Boolean, page: String) {
        model.loadBankCardList(page)
            .subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
                override fun onCompleted(msg: String, entity: List<BankCardEntity>) {
                    if (isRefresh) {
                        view?.setBankCardData(entity)
                    } else {
                        view?.addBankCardData(entity)
                    }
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

    override fun payOrder(
        type: String,
        order_id: String,
        pay_app_id: String?,
        ogpassword: String,
        bank_id: String
    ) {
        // Matching a nullable pay_app_id against string literals lets Kotlin smart-cast it to
        // String inside each branch, so the private routes can take a non-null parameter. The when
        // has no else, so null or any other id sends no request and the view gets no callback.
        when (pay_app_id) {
            "alipay" -> {
                aliPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "bean", "balance", "collection_code_balance" -> {
                // All three balance-style ids share one route, so "bean", "balance" and
                // "collection_code_balance" all reach otherPay.
                otherPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "wxpay" -> {
                wxPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "unionpay" -> {
                unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id)
            }
        }
    }

    private fun aliPay(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ) {
        // The entity arrives as a String and is passed to onAliPay unchanged.
        model.aliPay(type, order_id, pay_app_id, ogpassword, bank_id)
            .subscribe(object : RxHttpObserver<String>() {
                override fun onCompleted(msg: String, entity: String) {
                    view?.onAliPay(entity)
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

    private fun wxPay(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ) {
        // The whole PayBean is handed to onWxPay.
        model.wxPay(type, order_id, pay_app_id, ogpassword, bank_id)
            .subscribe(object : RxHttpObserver<PayBean>() {
                override fun onCompleted(msg: String, entity: PayBean) {
                    view?.onWxPay(entity)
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

    private fun unionPaySendCode(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ) {
        model.unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id)
            .subscribe(object : RxHttpObserver<BankCardPayEntity>() {
                override fun onCompleted(msg: String, entity: BankCardPayEntity) {
                    // The server's success message is shown before the entity is passed on.
                    view?.showToast(msg)
                    view?.onUnionPaySendCodeSuccess(entity)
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

    private fun otherPay(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ) {
        // This is the only route that hashes ogpassword with encryptMD5ToLowerCase before sending
        // it. aliPay, wxPay and unionPaySendCode forward ogpassword as received.
        val pwd = encryptMD5ToLowerCase(ogpassword)
        model.otherPay(type, order_id, pay_app_id, pwd, bank_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String, entity: Any) {
                    // The response entity is ignored, and completion is signalled with onOtherPay
                    // alone.
                    view?.onOtherPay()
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

    override fun getPayModule() {
        model.getPayModule()
            .subscribe(object : RxHttpObserver<List<OrderPayMethodEntity>>() {
                override fun onCompleted(
                    msg: String,
                    list: List<OrderPayMethodEntity>
                ) {
                    // The isNotEmpty guard prevents an index error on an empty list. The first
                    // entry is marked checked in place before the list reaches setPayModule, so
                    // the view starts with that method selected.
                    if (list.isNotEmpty()) {
                        list[0].isCheck = true
                    }
                    view?.setPayModule(list)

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

    override fun createModel(): NPayOrderContrac.Model = NPayOrderModel()
}
