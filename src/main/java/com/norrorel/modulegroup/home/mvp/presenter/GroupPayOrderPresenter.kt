/*
 * Drives the group-order payment screen: each public method sends one request through the model
 * and routes the result to the view. Every request uses the same observer shape. onLoadingStart
 * registers the observer with attachObserver and shows a loading dialog, onLoadingFinish hides it,
 * and errors become a toast. payOrder picks a payment path from pay_app_id. On the union-pay path,
 * unionPaySendCode sends a bank code, reSendBankCode sends it again, and unionPay submits the code
 * with the order and agree ids. Payment methods come from getPayModule with the first one
 * preselected, and bank cards load page by page.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulegroup.home.mvp.contract.GroupPayOrderContract
import com.norrorel.modulegroup.home.mvp.model.GroupPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupPayOrderPresenter : BaseRxMvpPresenter<GroupPayOrderContract.Model, GroupPayOrderContract.View>(), GroupPayOrderContract.Presenter {


    /**
     * Throws NullPointerException when shopId is null, because loadPayModule needs a non-null Int.
     */
    override fun getPayModule(shopId: Int?) {
        loadPayModule(shopId!!)
    }

    /**
     * Last step of the union-pay flow: the view is told only that it succeeded, and the response
     * body is ignored.
     */
    override fun unionPay(order_id: String?, code: String?, agree_id: String?) {
        model.unionPay(order_id, code, agree_id).subscribe(object : RxHttpObserver<Any?>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onUnionPaySuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                // The observer is registered here, once the request has started and before the
                // dialog is shown; every observer below repeats this order.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * Reuses onUnionPaySendCodeSuccess, so the view handles a resent code the same way as the
     * first one from unionPaySendCode, but no server message toast is shown.
     */
    override fun reSendBankCode(order_id: String?, agree_id: String?) {
        model.reSendBankCode(order_id, agree_id).subscribe(object : RxHttpObserver<BankCardPayEntity?>() {
            override fun onCompleted(msg: String?, entity: BankCardPayEntity?) {
                view?.onUnionPaySendCodeSuccess(entity)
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

    override fun loadBankCardList(isRefresh: Boolean, page: String?) {
        model.loadBankCardList(page).subscribe(object : RxHttpObserver<List<BankCardEntity>?>() {
            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                // When isRefresh is true, this page replaces the view's card list; when false, it
                // is appended, e.g. page "2" after page "1". A null list is passed on as is.
                if (isRefresh) {
                    view?.setBankCardData(entity)
                } else {
                    view?.addBankCardData(entity)
                }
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

    override fun payOrder(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?, shop_id: Int?) {

        // Nothing happens when pay_app_id is null or matches none of the branches, and no error
        // reaches the view.
        pay_app_id?.let {
            when (it) {
                "unionpay" -> {
                    unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id)
                }
                "wxpay" -> {
                    wxPay(type, order_id, pay_app_id, ogpassword, bank_id)
                }
                "alipay" -> {
                    aliPay(type, order_id, pay_app_id, ogpassword, bank_id)
                }
                "balance", "collection_code_balance", "bean", "shop_vip_coin" -> {
                    // Only this branch needs shop_id, and it throws NullPointerException if
                    // shop_id is null.
                    otherPay(type, order_id, pay_app_id, ogpassword, bank_id, shop_id!!)
                }
            }

        }

    }

    private fun aliPay(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?) {
        model.aliPay(type, order_id, pay_app_id, ogpassword, bank_id).subscribe(object : RxHttpObserver<String?>() {
            override fun onCompleted(msg: String?, entity: String?) {
                // The result string is handed to the view unchanged.
                view?.onAliPay(entity)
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

    private fun wxPay(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?) {
        model.wxPay(type, order_id, pay_app_id, ogpassword, bank_id).subscribe(object : RxHttpObserver<PayBean?>() {
            override fun onCompleted(msg: String?, entity: PayBean?) {
                // The PayBean result goes to the view unchanged.
                view?.onWxPay(entity)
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

    private fun unionPaySendCode(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?) {
        model.unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id).subscribe(object : RxHttpObserver<BankCardPayEntity?>() {
            override fun onCompleted(msg: String?, entity: BankCardPayEntity?) {
                // Shows the server's message before handing the entity to the view, which
                // reSendBankCode does not do.
                view?.showToast(msg)
                view?.onUnionPaySendCodeSuccess(entity)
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

    private fun otherPay(type: String?, order_id: String?, pay_app_id: String?, ogpassword: String?, bank_id: String?, shop_id: Int) {
        // Only this path hashes the password with encryptMD5ToLowerCase; the other payment paths
        // forward ogpassword as received.
        val password = encryptMD5ToLowerCase(ogpassword)
        model.otherPay(type, order_id, pay_app_id, password, bank_id, shop_id).subscribe(object : RxHttpObserver<Any?>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onOtherPay()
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

    override fun createModel(): GroupPayOrderContract.Model {
        return GroupPayOrderModel()
    }

    private fun loadPayModule(shopId: Int) {
        model.getPayModule(shopId).subscribe(object : RxHttpObserver<List<OrderPayMethodEntity>?>() {
            override fun onCompleted(msg: String?, entity: List<OrderPayMethodEntity>?) {
                // entity!! throws on a null list. For a non-empty list, e.g. three methods, entry
                // 0 gets isCheck = true so one method starts selected; an empty list goes to the
                // view unchanged.
                if (!entity!!.isEmpty()) {
                    entity[0].isCheck = true
                }
                view?.setPayModule(entity)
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
