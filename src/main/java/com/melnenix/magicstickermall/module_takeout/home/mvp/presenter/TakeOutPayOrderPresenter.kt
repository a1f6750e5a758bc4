/*
 * Drives the take-out order payment screen: it fetches coupons, payment methods and bank cards,
 * then sends the payment request chosen by pay_app_id and passes each server reply to the view.
 * Every request follows one pattern. An RxHttpObserver calls attachObserver and shows the loading
 * dialog at start, dismisses the dialog at finish, and forwards the result to the view or shows an
 * error toast. Union pay takes two steps: payOrder sends a verification code through
 * unionPaySendCode, the view receives a BankCardPayEntity, and later unionPay is called with the
 * code and agree_id, or reSendBankCode is called for a fresh code. The presenter keeps no state of
 * its own; everything lives in the model and the view.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeAvailableCouponBean
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutPayOrderContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutPayOrderPresenter : BaseRxMvpPresenter<TakeOutPayOrderContract.Model, TakeOutPayOrderContract.View>(),
        TakeOutPayOrderContract.Presenter {
    /**
     * Supplies the model that every request below goes through.
     */
    override fun createModel(): TakeOutPayOrderContract.Model {
        return TakeOutPayOrderModel()
    }

    override fun takeAvailableCouponBean() {
        model.takeAvailableCouponBean().subscribe(object :RxHttpObserver<List<TakeAvailableCouponBean>>(){
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }
            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: List<TakeAvailableCouponBean>?) {
                view?.takeAvailableCouponSuccess(entity)
            }

            // takeAvailableCouponSuccess is not called on failure; the user only sees the toast.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }
    /**
     * Claims the coupon identified by platId. The view learns the outcome only as a boolean:
     * success passes true whatever the reply body holds, and failure passes false with no toast,
     * so the error text is dropped.
     */
    override fun receiveCoupon(platId: String) {
        model.receiveCoupon(platId).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.receiveCoupon(true)
            }

            override fun onError(error: String, code: String) {
                view?.receiveCoupon(false)
            }
        })
    }

    override fun getPayModule() {
        model.getPayModule().subscribe(object : RxHttpObserver<List<OrderPayMethodEntity>>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            // A null list throws here instead of reaching the view. For a non-empty list the first
            // method is marked checked so one option is preselected; with three methods, for
            // example, only index 0 gets isCheck = true and the others stay as the server sent
            // them. An empty list still goes to setPayModule with nothing checked.
            override fun onCompleted(msg: String?, entity: List<OrderPayMethodEntity>?) {
                if (entity == null) throw NullPointerException()
                if (entity.isNotEmpty()) {
                    entity[0].isCheck = true
                }
                view?.setPayModule(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }


    /**
     * page is passed to the model unchanged. isRefresh picks the view call: true replaces the
     * shown cards through setBankCardData, and false appends them through addBankCardData, so a
     * first load should pass true and later pages false.
     */
    override fun loadBankCardList(isRefresh: Boolean, page: String) {
        model.loadBankCardList(page).subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                if (isRefresh) {
                    view?.setBankCardData(entity)
                } else {
                    view?.addBankCardData(entity)
                }
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }


    /**
     * Routes a payment by pay_app_id. A null id returns before any request is made. An id that
     * matches none of the branches also sends nothing and gives the view no callback. "balance"
     * and "bean" share one request and are told apart by the pay_app_id passed on. All routes
     * receive the same five arguments, and "unionpay" only starts the code-sending step, not the
     * final charge.
     */
    override fun payOrder(type: String, order_id: String, pay_app_id: String?, ogpassword: String, bank_id: String) {
        if (pay_app_id == null) return
        when (pay_app_id) {
            "wxpay" -> {
                wxPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "balance", "bean" -> {
                otherPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "alipay" -> {
                aliPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "unionpay" -> {
                unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id)
            }
        }
    }

    /***
     * 其他支付;(余额支付/萌豆支付)
     */
    private fun otherPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String) {
        // The password is hashed to lower-case MD5 here before it leaves the presenter. Only this
        // route hashes it; the other routes pass ogpassword to the model as given.
        val ogpassword_encrypt = encryptMD5ToLowerCase(ogpassword)
        model.otherPay(type, order_id, pay_app_id, ogpassword_encrypt, bank_id).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // onOtherPay carries no data; the reply body is ignored and only success is
                // signalled.
                view?.onOtherPay()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }

    /***
     * 微信支付
     */
    private fun wxPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String) {
        model.wxPay(type, order_id, pay_app_id, ogpassword, bank_id).subscribe(object : RxHttpObserver<PayBean>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            // The PayBean goes straight to onWxPay, and the presenter does not check it for null.
            override fun onCompleted(msg: String?, entity: PayBean?) {
                view?.onWxPay(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }

    //支付宝支付
    private fun aliPay(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String) {
        model.aliPay(type, order_id, pay_app_id, ogpassword, bank_id).subscribe(object : RxHttpObserver<String>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            // The reply here is a String, passed unchanged to onAliPay.
            override fun onCompleted(msg: String?, entity: String?) {
                view?.onAliPay(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }


    /**
     * Second union-pay step: it sends the code the user entered along with agree_id for the order.
     * Success calls onUnionPaySuccess with no data, and failure only shows a toast.
     */
    override fun unionPay(order_id: String, code: String, agree_id: String) {
        model.unionPay(order_id, code, agree_id).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onUnionPaySuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }


    /***
     * 银联支付
     */
    private fun unionPaySendCode(type: String, order_id: String, pay_app_id: String, ogpassword: String, bank_id: String) {
        model.unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id).subscribe(object : RxHttpObserver<BankCardPayEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: BankCardPayEntity?) {
                // The server message is shown as a toast before the entity is handed on, so the
                // user sees the result of the send.
                view?.showToast(msg)
                view?.onUnionPaySendCodeSuccess(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }


    /**
     * Requests a fresh code for an order already in the union-pay flow. It reports through the
     * same onUnionPaySendCodeSuccess callback as the first send, but unlike unionPaySendCode it
     * does not show the server message as a toast.
     */
    override fun reSendBankCode(order_id: String, agree_id: String) {
        model.reSendBankCode(order_id, agree_id).subscribe(object : RxHttpObserver<BankCardPayEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: BankCardPayEntity?) {
                view?.onUnionPaySendCodeSuccess(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })

    }
 }
