/*
 * Drives the takeout order details screen: each request method sends one call through
 * OrderDetailsModel and passes the outcome to the view. Every subscription uses its own
 * RxHttpObserver, and its onLoadingStart hands that observer to attachObserver before doing
 * anything else. The view is always reached through a null-safe call, so callbacks that arrive
 * while no view is attached do nothing. The action requests show a loading dialog at start and
 * dismiss it at finish. loadData shows no dialog and sends failures to showError instead of a
 * toast.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderDetailsContract
import com.en.moduleorder.takeout.mvp.model.OrderDetailsModel

/**
 * <p>描述：订单详情Presenter</p>
 */
class TakeoutOrderDetailsPresenter : TakeoutOrderDetailsContract.Presenter() {
    /**
     * 再来一单
     *
     * @param id 订单id
     */
    override fun orderAgain(id: String) {
        // On success the view is only told that reordering worked; the response body, typed Any,
        // and the msg text are both ignored.
        model.orderAgain(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    // attachObserver receives the observer at the start of every request in this
                    // class, ahead of any view call; each method below repeats the same pattern.
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.againOrderSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 获取可用的优惠券
     *
     */
    override fun takeAvailableCouponBean() {
        // The coupon list is forwarded as received, so takeAvailableCouponSuccess may get null or
        // an empty list and has to handle both.
        model.takeAvailableCouponBean()
            .subscribe(object : RxHttpObserver<List<TakeAvailableCouponBean>>() {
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

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 领取优惠券
     */
    override fun receiveCoupon(platId: String?) {
        // platId is forwarded unchecked, so a null id reaches the model as it is.
        model.receiveCoupon(platId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    // Unlike the other actions, a failure shows no toast: the view learns the
                    // outcome only as receiveCoupon(true) here or receiveCoupon(false) in onError,
                    // and the error text is dropped.
                    view?.receiveCoupon(true)
                }

                override fun onError(error: String?, code: String?) {
                    view?.receiveCoupon(false)
                }
            })
    }

    /**
     * 催单
     *
     * @param id 订单id
     */
    override fun remindOrder(id: String) {
        model.remindOrder(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    // A fixed confirmation text is shown in place of the server's msg, and
                    // onSuccess is called after it.
                    view?.showToast("已催单,请耐心等候...")
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 加载数据
     *
     * @param orderId 订单id
     */
    override fun loadData(orderId: String) {
        model.loadData(orderId)
            .subscribe(object : RxHttpObserver<TakeoutOrderDetailsEntity>() {
                override fun onLoadingStart() {
                    // Only the observer is registered: loadData shows no loading dialog, which is
                    // why onLoadingFinish below is left empty.
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }

                override fun onCompleted(msg: String?, entity: TakeoutOrderDetailsEntity?) {
                    view?.setData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    // The error text is wrapped in a new Throwable and the second argument is
                    // fixed at true, whereas the list presenter passes its caller's isRefresh; no
                    // toast is shown here.
                    view?.showError(Throwable(error), true)
                }
            })
    }

    /**
     * 订单确认收货
     *
     * @param id 订单id
     */
    override fun confirmReceive(id: String) {
        model.confirmReceive(id).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // Confirming receipt and cancelling both end in the same argument-free onSuccess,
                // so this callback alone does not tell the view which action finished.
                view?.onSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
        })
    }

    /**
     * 取消订单
     *
     * @param id 订单id
     */
    override fun cancelOrder(id: String) {
        model.cancelOrder(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 在Presenter中绑定Model
     *
     * @return Model
     */
    override fun createModel(): OrderDetailsModel {
        // Supplies the OrderDetailsModel that every request method above reaches through model.
        return OrderDetailsModel()
    }
}
