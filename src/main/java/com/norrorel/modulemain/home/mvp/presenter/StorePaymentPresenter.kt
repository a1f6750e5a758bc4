/*
 * Presenter for a store payment screen that forwards each view request to the model and sends the
 * result back to the view. Every method subscribes to a model call with an RxHttpObserver, which
 * calls attachObserver when loading starts and routes success and error to view callbacks. Most
 * calls show a loading dialog when they start. Where the dialog is dismissed varies: in
 * onLoadingFinish for some calls, and only in onError for others. Payment goes through
 * getPayModule, then wxPay, aliPay, unionPay or otherPay; the union flow continues through
 * resendCode and unionPayConfirm with the same order and agree ids.
 */
package com.norrorel.modulemain.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulemain.ClearPasswordEvent
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity
import com.norrorel.modulemain.home.mvp.contract.StorePaymentContract
import com.norrorel.modulemain.home.mvp.model.StorePaymentModel
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class StorePaymentPresenter : BaseRxMvpPresenter<StorePaymentContract.Model, StorePaymentContract.View>(), StorePaymentContract.Presenter {

    /**
     * Shows no loading dialog, and on error calls showError with true in addition to the toast.
     */
    override fun loadShopData(shop_id: String?) {
        model.loadShopData(shop_id).subscribe(object : RxHttpObserver<StorePaymentShopEntity?>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String?, entity: StorePaymentShopEntity?) {
                view?.setData(entity)
            }

            override fun onLoadingFinish() {

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error), true)
            }
        })
    }

    /**
     * The map is passed to the model unchanged, so its keys must match what the model sends.
     */
    override fun otherPay(map: HashMap<String, String>?) {
        model.otherPay(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // Posts a ClearPasswordEvent on the default EventBus so that any subscriber to it,
                // not just this view, can react to the failed payment.
                EventBus.getDefault().post(ClearPasswordEvent())
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onOtherPaySuccess()
            }

        })
    }

    /**
     * The dialog is dismissed only in onError, because onLoadingFinish is empty; the success path
     * shows the server message and calls resendCodeSuccess without dismissing it here.
     */
    override fun resendCode(orderId: String, agreeId: String) {
        model.resendCode(orderId, agreeId).subscribe(object : RxHttpObserver<Any?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.resendCodeSuccess()
            }

            override fun onLoadingFinish() {
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Takes the same orderId and agreeId as resendCode plus the entered code. As with resendCode,
     * it dismisses the dialog only on error.
     */
    override fun unionPayConfirm(orderId: String, agreeId: String, code: String) {
        model.unionPayConfirm(orderId, agreeId, code).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.unionComfirmSuccess()
            }

            override fun onLoadingFinish() {

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

        })
    }

    override fun getPayModule() {
        model.getPayModule().subscribe(object : RxHttpObserver<List<OrderPayMethodEntity>?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            // The list is assumed non-null because of the !! operator. For three methods, only the
            // first gets isCheck set to true, and the other two keep whatever flag the server
            // sent.
            override fun onCompleted(msg: String?, entity: List<OrderPayMethodEntity>?) {
                // the first pay method is selected by default
                if (entity!!.isNotEmpty()) {
                    entity[0].isCheck = true
                }
                view?.setPayModule(entity)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

        })
    }

    override fun wxPay(map: HashMap<String, String>) {
        model.wxPay(map).subscribe(object : RxHttpObserver<WxPayResultEntity?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: WxPayResultEntity?) {
                // The !! means a successful response must carry a WxPayResultEntity; the view
                // receives it as non-null.
                view?.wxSuccess(entity!!)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

        })
    }

    override fun aliPay(map: HashMap<String, String>) {
        model.aliPay(map).subscribe(object : RxHttpObserver<String?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: String?) {
                // The entity is a plain String passed to aliSuccess, so the model must return it
                // non-null on success.
                view?.aliSuccess(entity!!)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * Like resendCode, this call does not dismiss the dialog in onLoadingFinish, only in onError.
     * On success it shows the server message before handing the UnionPayEntity to unionSuccess.
     */
    override fun unionPay(map: HashMap<String, String>) {
        model.unionPay(map).subscribe(object : RxHttpObserver<UnionPayEntity?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: UnionPayEntity?) {
                view?.showToast(msg)
                view?.unionSuccess(entity!!)
            }

            override fun onLoadingFinish() {

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * Only page is sent to the model; isRefresh is used here alone to choose the view callback.
     */
    override fun getBankCardList(isRefresh: Boolean, page: Int) {
        model.getBankCardList(page).subscribe(object : RxHttpObserver<List<BankCardEntity>?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                // With isRefresh true, the page's cards go to getBankCardListSuccess; with false,
                // for example when loading page 2, they go to addBankCardData.
                if (isRefresh) {
                    view?.getBankCardListSuccess(entity!!)
                } else {
                    view?.addBankCardData(entity!!)
                }
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

        })
    }

    /**
     * Returns a new StorePaymentModel on each call.
     */
    override fun createModel(): StorePaymentContract.Model {
        return StorePaymentModel()
    }
}
