/*
 * Drives checkout: it loads the payment methods and bound bank cards, then pays an order by the
 * chosen method. payOrder routes on pay_app_id to one private request per method. The union pay
 * route has two steps: unionPaySendCode or reSendBankCode returns a BankCardPayEntity, and
 * unionPay later confirms with a code and agree_id. Every request here shows a loading dialog and
 * passes its observer to attachObserver in onLoadingStart, and dismisses the dialog in
 * onLoadingFinish. Errors only show a toast. Each payment method reports its result to the view
 * through its own callback.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulemall.home.mvp.contact.MallPayOrderContract
import com.norrorel.modulemall.home.mvp.model.MallPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallPayOrderPresenter:BaseRxMvpPresenter<MallPayOrderContract.Model,MallPayOrderContract.View>(),MallPayOrderContract.Presenter {

    override fun createModel(): MallPayOrderContract.Model {
        return MallPayOrderModel()
    }

    //获取支付方式
    override fun getPayModule() {
        // Pre-selects the first method by setting isCheck on entry 0 before the list reaches the
        // view; an empty list is passed on with nothing checked.
        model.getPayModule().subscribe(object : RxHttpObserver<List<OrderPayMethodEntity>>(){
            override fun onCompleted(msg: String?, entity: List<OrderPayMethodEntity>?) {
                if(entity!!.isNotEmpty()){
                    entity[0].isCheck = true
                }
                view?.setPayModule(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            // Showing the dialog here and dismissing it in onLoadingFinish brackets the request;
            // every method below repeats this pair.
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    //获取绑定银行卡列表
    override fun loadBankCardList(isRefresh: Boolean, page: String) {
        model.loadBankCardList(page).subscribe(object : RxHttpObserver<List<BankCardEntity>>(){
            override fun onCompleted(msg: String?, entity: List<BankCardEntity>) {
                // isRefresh true replaces the card list through setBankCardData; false appends the
                // page through addBankCardData.
                if(isRefresh){
                    view?.setBankCardData(entity)
                }else{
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

    //支付
    override fun payOrder(
        type: String,
        order_id: String,
        pay_app_id: String?,
        ogpassword: String,
        bank_id: String
    ) {
        // Matching is on exact strings, so any other pay_app_id, including null, matches no branch
        // and sends no request. The three ids collection_code_balance, balance and bean all share
        // the otherPay path.
        when (pay_app_id) {
            "alipay" -> {
                aliPay(type,order_id, pay_app_id,ogpassword, bank_id)
            }
            "wxpay" -> {
                wxPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "unionpay" -> {
                unionPaySendCode(type, order_id, pay_app_id, ogpassword, bank_id)
            }
            "collection_code_balance","balance","bean" ->{
                otherPay(type, order_id, pay_app_id, ogpassword, bank_id)
            }
        }
    }

    //支付宝
    private fun aliPay(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ){
        // The String returned by the model goes to onAliPay unchanged, and all five arguments are
        // forwarded as given.
        model.aliPay(type,order_id, pay_app_id,ogpassword, bank_id).subscribe(object : RxHttpObserver<String>(){
            override fun onCompleted(msg: String?, entity: String) {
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

    //微信支付
    private fun wxPay(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ){
        // The PayBean result goes straight to onWxPay, and the arguments are forwarded unmodified.
        model.wxPay(type,order_id, pay_app_id,ogpassword, bank_id).subscribe(object : RxHttpObserver<PayBean>(){
            override fun onCompleted(msg: String?, entity: PayBean) {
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

    //银联发送验证码
    private fun unionPaySendCode(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ){
        // First step of union pay. On success the server message is toasted before the entity goes
        // to onUnionPaySendCodeSuccess.
        model.unionPaySendCode(type,order_id, pay_app_id,ogpassword, bank_id)
            .subscribe(object : RxHttpObserver<BankCardPayEntity>(){
                override fun onCompleted(msg: String?, entity: BankCardPayEntity) {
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

    //银联重新发送验证码
    override fun reSendBankCode(
        order_id: String,
        agree_id: String
    ){
        // Reports through the same onUnionPaySendCodeSuccess callback as the first send, so the
        // view handles both alike, but unlike the first send it does not toast msg.
        model.reSendBankCode(order_id, agree_id)
            .subscribe(object : RxHttpObserver<BankCardPayEntity>(){
                override fun onCompleted(msg: String?, entity: BankCardPayEntity) {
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

    /**
     * 银联确认支付
     * @param order_id 订单
     * @param code    验证码
     * @param agree_id
     */
    override fun unionPay(
        order_id: String,
        code: String,
        agree_id: String
    ){
        // Confirms with the entered code. The result body is ignored, and success only triggers
        // onUnionPaySuccess.
        model.unionPay(order_id, code, agree_id)
            .subscribe(object : RxHttpObserver<Any>(){
                override fun onCompleted(msg: String?, entity: Any) {
                    view?.onUnionPaySuccess()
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

    //其他支付
    private fun otherPay(
        type: String,
        order_id: String,
        pay_app_id: String,
        ogpassword: String,
        bank_id: String
    ){
        // Only this path transforms ogpassword, through encryptMD5ToLowerCase, before sending; the
        // other payment requests forward ogpassword as given.
        val encryptMD5ToString = ogpassword.encryptMD5ToLowerCase()
        // Any response body counts as success and only triggers onOtherPay.
        model.otherPay(type,order_id, pay_app_id,encryptMD5ToString, bank_id).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, entity: Any) {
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
}
