/*
 * Drives the cart screen by subscribing to TakeOutCartModel calls and forwarding results to the
 * view, which may be absent, so every view call is null-safe. Loading the cart list chains into
 * loading the lovely list only after the cart succeeds, so both lists reach the view in that
 * order, and a cart failure leaves the lovely list unloaded. Deletion shows a loading dialog while
 * it runs and reports success to the view.
 */
package com.melnenix.magicstickermall.module_takeout.cart.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.melnenix.magicstickermall.module_takeout.cart.mvp.contract.TakeOutCartContract
import com.melnenix.magicstickermall.module_takeout.cart.mvp.model.TakeOutCartModel
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutLovelyEntity
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutCartPresenter : BaseRxMvpPresenter<TakeOutCartContract.Model, TakeOutCartContract.View>(), TakeOutCartContract.Presenter {
    override fun createModel(): TakeOutCartContract.Model {
        return TakeOutCartModel()
    }

    /**
     * 外卖购物车列表
     */
    override fun loadData(isRefresh: Boolean) {
        // isRefresh is only passed on to showError and loadLovelyData; the request is the same
        // either way.
        getModel().loadCartData().subscribe(object : RxHttpObserver<List<TakeOutCartEntity>?>() {
            override fun onError(error: String?, code: String?) {
                getView()?.showToast(error)
                getView()?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {
                // The list loads hand their observer to attachObserver when the request starts
                // instead of showing a dialog.
                attachObserver(this)
            }

            override fun onCompleted(msg: String?, entity: List<TakeOutCartEntity>?) {
                getView()?.setData(entity)
                loadLovelyData(isRefresh)
            }
        })
    }

    /**
     * 充满爱
     */

    override fun loadLovelyData(isRefresh: Boolean) {
        getModel().loadLovelyData().subscribe(object :
            RxHttpObserver<List<TakeOutLovelyEntity>>() {
            override fun onError(error: String?, code: String?) {
                getView()?.showToast(error)
                // A failure here shows its own toast and error state, using the isRefresh flag of
                // the cart load that triggered it.
                getView()?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String?, entity: List<TakeOutLovelyEntity>?) {
                getView()?.setLovelyData(entity)
            }
        })
    }

    /**
     * 删除购物车
     */
    override fun deleteCart(cart_ids: String) {
        getModel().deleteCart(cart_ids).subscribe(object : RxHttpObserver<Any?>() {
            override fun onError(error: String?, code: String?) {
                getView()?.showToast(error)
            }

            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }

            // onLoadingFinish dismisses this dialog again.
            override fun onLoadingStart() {
                getView()?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // The server message is shown before the view is told the deletion succeeded; the
                // presenter itself does not reload the cart.
                getView()?.showToast(msg)
                getView()?.onDeleteCartSuccess()
            }
        })
    }
}
