/*
 * Connects the group order confirmation view to GroupConfirmOrderModel for coupons, order
 * creation, bank cards and several payment routes. Each method forwards its arguments to the
 * matching model call and subscribes an RxHttpObserver. That observer registers itself through
 * attachObserver, shows a loading dialog, shows a toast with the error text on failure, and passes
 * the result to a view callback. Every view call goes through getView()?, so results that arrive
 * while no view is attached are dropped. Methods differ mainly in when the dialog is dismissed and
 * in how they treat a null entity.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.UnionPayEntity
import com.norrorel.modulegroup.bean.WxPayResultEntity
import com.norrorel.modulegroup.home.entity.GoodsCOuponEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupConfirmOrderContract
import com.norrorel.modulegroup.home.mvp.model.GroupConfirmOrderModel
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * The Model and View type arguments come from GroupConfirmOrderContract; createModel supplies the
 * model and the base presenter supplies getView().
 */
class GroupConfirmOrderPresenter : BaseRxMvpPresenter<GroupConfirmOrderContract.Model, GroupConfirmOrderContract.View>(), GroupConfirmOrderContract.Presenter {
    /**
     * Fetches platform coupons for a money amount and shop id, both sent as strings. Unlike most
     * handlers here, it passes the entity to the view even when it is null.
     */
    override fun platFormCoupon(money: String, shopId: String) {
        getModel().platFormCoupon(money, shopId).subscribe(object : RxHttpObserver<PlatformCouponBean>() {
            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                // The first step of every request in this class: the observer is handed to the
                // base presenter with attachObserver before the dialog is shown.
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
            }

            override fun onCompleted(msg: String, entity: PlatformCouponBean?) {
                getView()?.platFormCouponSuccess(entity)
            }


        })
    }

    /**
     * The map is passed to the model unchanged. A null GoodsCOuponEntity throws
     * NullPointerException inside onCompleted and never reaches getCoupon on the view.
     */
    override fun getCoupon(map: HashMap<String, String>) {
        getModel().getCoupon(map).subscribe(object : RxHttpObserver<GoodsCOuponEntity>() {
            override fun onCompleted(msg: String, entity: GoodsCOuponEntity?) {
                getView()?.getCoupon(entity ?: throw NullPointerException())
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Returns a new GroupConfirmOrderModel as this presenter's contract Model.
     */
    override fun createModel(): GroupConfirmOrderContract.Model {
        return GroupConfirmOrderModel()
    }

    /**
     * The seven values are passed to the model as strings, in the same order. A null
     * CreateOrderEntity throws instead of calling onCreateOrderSuccess.
     */
    override fun createOrder(goods_id: String, goods_num: String, type: String, pink_id: String, isAppointment: String, add_eat_price: String, add_eat_goods: String) {
        getModel().createOrder(goods_id, goods_num, type, pink_id, isAppointment, add_eat_price, add_eat_goods).subscribe(object : RxHttpObserver<CreateOrderEntity>() {
            override fun onCompleted(msg: String, entity: CreateOrderEntity?) {
                getView()?.onCreateOrderSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }
        })
    }

    /**
     * The response body is typed Any and ignored, so success reaches the view with no data.
     */
    override fun otherPay(map: HashMap<String, String>) {
        getModel().otherPay(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                getView()?.onOtherPaySuccess()
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }
        })
    }

    /**
     * onLoadingFinish is empty here, so this handler dismisses the dialog only in onError. On
     * success, the server message is shown as a toast before resendCodeSuccess is called.
     */
    override fun resendCode(orderId: String, agreeId: String) {
        getModel().resendCode(orderId,agreeId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                getView()?.showToast(msg)
                getView()?.resendCodeSuccess()
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
                getView()?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Inside onError, the callback parameter named code shadows this method's code argument, so
     * any use of code there refers to the error code. As in resendCode, the dialog is dismissed
     * only on error.
     */
    override fun unionPayConfirm(orderId: String, agreeId: String, code: String) {
        getModel().unionPayConfirm(orderId, agreeId, code).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                getView()?.showToast(msg)
                getView()?.unionComfirmSuccess()
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
                getView()?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Dismisses the dialog in both onError and onLoadingFinish. A null WxPayResultEntity throws
     * instead of reaching wxSuccess.
     */
    override fun wxPay(map: HashMap<String, String>) {
        getModel().wxPay(map).subscribe(object : RxHttpObserver<WxPayResultEntity>() {
            override fun onCompleted(msg: String, entity: WxPayResultEntity?) {
                getView()?.wxSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
                getView()?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }
        })
    }

    /**
     * The result is a plain String that goes to aliSuccess unchanged. As with wxPay, the dialog is
     * dismissed in both onError and onLoadingFinish.
     */
    override fun aliPay(map: HashMap<String, String>) {
        getModel().aliPay(map).subscribe(object : RxHttpObserver<String>() {
            override fun onCompleted(msg: String, entity: String?) {
                getView()?.aliSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
                getView()?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }
        })
    }

    /**
     * On success, the server message is shown as a toast and then the non-null UnionPayEntity goes
     * to unionSuccess. onLoadingFinish is empty, so the dialog is dismissed only on error.
     */
    override fun unionPay(map: HashMap<String, String>) {
        getModel().unionPay(map).subscribe(object : RxHttpObserver<UnionPayEntity>() {
            override fun onCompleted(msg: String, entity: UnionPayEntity?) {
                getView()?.showToast(msg)
                getView()?.unionSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
                getView()?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Only page goes to the model; isRefresh just selects the view callback. For example,
     * isRefresh true with page 1 replaces the list through getBankCardListSuccess, while isRefresh
     * false with page 2 appends through addBankCardData. On error, a toast is shown and the dialog
     * is dismissed in onLoadingFinish.
     */
    override fun getBankCardList(isRefresh: Boolean, page: Int) {
        getModel().getBankCardList(page).subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
            override fun onCompleted(msg: String, entity: List<BankCardEntity>?) {
                if (isRefresh) {
                    getView()?.getBankCardListSuccess(entity ?: throw NullPointerException())
                } else {
                    getView()?.addBankCardData(entity ?: throw NullPointerException())
                }
            }

            override fun onError(error: String, code: String) {
                getView()?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }
        })
    }
}
