/*
 * Lists a shop's coupons page by page and lets the user claim one. loadData follows the paged
 * pattern: isRefresh selects setData or addData, and a failure reports a toast, showError and
 * onDataFailure. receiveCoupon is a single action. It shows a loading dialog while the request
 * runs and dismisses it in onLoadingFinish. Success is reported only through
 * onReceiveCouponSuccess.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallShopCouponEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopCouponContract
import com.norrorel.modulemall.home.mvp.model.MallShopCouponModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallShopCouponPresenter : BaseRxMvpPresenter<MallShopCouponContract.Model, MallShopCouponContract.View>() ,
    MallShopCouponContract.Presenter{

    override fun loadData(isRefresh: Boolean, shop_id: String?, page: String?) {
        // Both shop_id and page may be null and are forwarded as given.
        model.loadData(shop_id,page)
            .subscribe(object : RxHttpObserver<List<MallShopCouponEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallShopCouponEntity>) {
                    if (isRefresh){
                        view?.setData(entity)
                    }else{
                        view?.addData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error),isRefresh)
                    view?.onDataFailure()
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                }
                override fun onLoadingFinish() {
                }
            })
    }

    override fun receiveCoupon(coupon_id: String) {
        model.receiveCoupon(coupon_id)
            .subscribe(object : RxHttpObserver<Any>() {
                // The response body is typed Any and ignored. Reaching onCompleted is the only
                // success signal.
                override fun onCompleted(msg: String, entity: Any) {
                    view?.onReceiveCouponSuccess()
                }
                override fun onError(error: String, code: String) {
                    // A failed claim only toasts. This presenter does not reload the coupon list
                    // after a claim, whether it succeeds or fails.
                    view?.showToast(error)
                }
                override fun onLoadingStart() {
                    attachObserver(this)
                    // Unlike loadData, a claim always shows the dialog when it starts, and
                    // onLoadingFinish takes it down.
                    view?.showLoadingDialog()
                }
                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun createModel(): MallShopCouponContract.Model = MallShopCouponModel()
}
