/*
 * Connects the group-buy order screens to GroupBuyOrderModel. Each public method starts one model
 * request and subscribes an RxHttpObserver that turns the outcome into view calls. Every observer
 * passes itself to attachObserver in onLoadingStart, and most payment and order actions also show
 * a loading dialog there. Results reach the view through callbacks such as setData, wxSuccess or
 * onSuccess, and errors through showToast; the list and detail loads also call showError. All view
 * calls use safe calls, so when view is null the call is skipped.
 */
package com.en.moduleorder.groupbuy.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderContract
import com.en.moduleorder.groupbuy.mvp.model.GroupBuyOrderModel

class GroupBuyOrderPresenter:GroupBuyOrderContract.Presenter() {

    /**
     * Resolved on first use by casting the inherited model. If that model is not a
     * GroupBuyOrderContract.Model, the cast throws ClassCastException at the first request.
     */
    private val mModel by lazy { model as GroupBuyOrderContract.Model }

    /**
     * Supplies the concrete model that mModel later casts.
     */
    override fun createModel(): GroupBuyOrderModel {
        return GroupBuyOrderModel()
    }

    /**
     * 加载拼团订单数据
     */
    override fun loadData(page: String, type: String, isRefresh: Boolean) {
        // Shows no loading dialog, and a null list from the server is passed to setData unchanged.
        mModel.loadData(page, type).subscribe(object : RxHttpObserver<List<GroupBuyOrderEntity>>() {
            override fun onCompleted(msg: String?, entity: List<GroupBuyOrderEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // isRefresh is forwarded as given, unlike getDetail, which always passes true.
                view?.showError(Throwable(error),isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * 其他方式支付
     */
    override fun otherPay(map: HashMap<String, String>) {
        // The map is sent as given, and success carries no payload, so only onOtherPaySuccess is
        // called.
        mModel.otherPay(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onOtherPaySuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                // Shown at the start and dismissed in onLoadingFinish, so the dialog closes after
                // both success and failure.
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 再次发送短信验证码
     */
    override fun resendCode(orderId: String, agreeId: String) {
        // Success shows the server message before calling resendCodeSuccess. Because
        // onLoadingFinish is empty, this observer dismisses the dialog only in onError.
        mModel.resendCode(orderId, agreeId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.resendCodeSuccess()
            }

            override fun onError(error: String?, code: String?) {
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
     * 一键快捷支付短信验证码验证
     */
    override fun unionPayConfirm(orderId: String, agreeId: String, code: String) {
        // The SMS code is sent along with the order and agreement ids. As in resendCode, the
        // dialog is dismissed here only on error, while success shows the message and calls
        // unionComfirmSuccess.
        mModel.unionPayConfirm(orderId, agreeId, code).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.unionComfirmSuccess()
            }

            override fun onError(error: String?, code: String?) {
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
     * 开启微信支付
     */
    override fun wxPay(map: HashMap<String, String>) {
        mModel.wxPay(map).subscribe(object : RxHttpObserver<WxPayResultEntity>() {
            override fun onCompleted(msg: String?, entity: WxPayResultEntity?) {
                // entity!! throws NullPointerException if the call completes with a null entity,
                // so wxSuccess is never handed null.
                view?.wxSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // The dialog is dismissed here and again in onLoadingFinish, so an error path may
                // call dismissLoadingDialog twice.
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
     * 开启支付宝支付
     */
    override fun aliPay(map: HashMap<String, String>) {
        mModel.aliPay(map).subscribe(object : RxHttpObserver<String>() {
            override fun onCompleted(msg: String?, entity: String?) {
                // The same non-null assertion applies to the Alipay result string.
                view?.aliSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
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
     * 开启银联支付
     */
    override fun unionPay(map: HashMap<String, String>) {
        // Success shows the server message and passes the UnionPayEntity to unionSuccess.
        // onLoadingFinish is empty, so the dialog opened in onLoadingStart is closed by this
        // observer only in onError.
        mModel.unionPay(map).subscribe(object : RxHttpObserver<UnionPayEntity>(){
            override fun onCompleted(msg: String?, entity: UnionPayEntity?) {
                view?.showToast(msg)
                view?.unionSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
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
     * 获取银行卡列表
     */
    override fun getBankCardList(isRefresh: Boolean, page: Int) {
        mModel.getBankCardList(page).subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                // isRefresh picks the view call: true sends the page to getBankCardListSuccess,
                // and false sends it to addBankCardData. For example, getBankCardList(false, 2)
                // routes page 2's cards to addBankCardData.
                if (isRefresh) {
                    view?.getBankCardListSuccess(entity!!)
                } else {
                    view?.addBankCardData(entity!!)
                }

            }

            override fun onError(error: String?, code: String?) {
                // On failure only a toast is shown, and neither list callback runs.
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
     * Loads one order's detail without showing a loading dialog, yet onLoadingFinish still calls
     * dismissLoadingDialog.
     */
    override fun getDetail(orderId: String) {
        mModel.getDetail(orderId).subscribe(object : RxHttpObserver<GroupBuyOrderDetailEntity>() {
            override fun onCompleted(msg: String?, entity: GroupBuyOrderDetailEntity?) {
                view?.getDetailSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // Always passes true as the refresh flag, unlike loadData.
                view?.showError(Throwable(error),true)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(orderId: String) {
        mModel.cancelOrder(orderId).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                // The codes -1, 100 and -1000 are the only values this presenter passes to
                // onSuccess, one each for cancel, delete and refund.
                view?.onSuccess(-1)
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
     * 删除订单
     */
    override fun delOrder(orderId: String) {
        mModel.delOrder(orderId).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                // 100 marks a completed delete, as distinct from cancel (-1) and refund (-1000).
                view?.onSuccess(100)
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
     * 申请退款
     */
    override fun applyRefund(orderId: String, goodsIds: String, reason: String) {
        // Builds the request body here, not in the view. goodsIds is sent unsplit as one string
        // under order_goods_id, next to order_id and reason.
        val map = HashMap<String,Any>()
        map["order_id"] = orderId
        map["order_goods_id"] = goodsIds
        map["reason"] = reason
        mModel.applyRefund(map).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                // -1000 is the refund code passed to the shared onSuccess callback.
                view?.onSuccess(-1000)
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
