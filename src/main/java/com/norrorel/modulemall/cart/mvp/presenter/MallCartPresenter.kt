/*
 * Drives the cart screen by subscribing to each MallCartModel request through an RxHttpObserver
 * and passing the result to the view. Every observer calls attachObserver(this) in onLoadingStart.
 * Every view call is null-safe, so a result that arrives with no view attached is dropped. Only
 * batchCollect and deleteCart show a loading dialog, shown in onLoadingStart and closed in
 * onLoadingFinish; the other requests leave onLoadingFinish empty. Errors always produce a toast,
 * but only the two list loads also call showError with the isRefresh flag.
 */
package com.norrorel.modulemall.cart.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.cart.mvp.contract.MallCartContract
import com.norrorel.modulemall.cart.mvp.model.MallCartModel
import com.norrorel.modulemall.home.entity.MallLovelyEntity
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallCartPresenter : BaseRxMvpPresenter<MallCartContract.Model, MallCartContract.View>(), MallCartContract.Presenter {

    /**
     * Returns a new MallCartModel; the methods below make their requests through the inherited
     * model.
     */
    override fun createModel(): MallCartContract.Model {
        return MallCartModel()
    }

    /**
     * isRefresh picks the view call: true replaces the list through setLovelyData, false appends
     * the page through addLovelyData.
     */
    override fun getLovelyData(isRefresh: Boolean, page: String) {
        model.getLovelyData(page)
                .subscribe(object : RxHttpObserver<List<MallLovelyEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<MallLovelyEntity>) {
                        if (isRefresh) {
                            view?.setLovelyData(entity)
                        } else {
                            view?.addLovelyData(entity)
                        }
                    }

                    // Throwable(error) wraps the message string, which may be null. This is the
                    // only failure path that also calls onDataFailure.
                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error), isRefresh)
                        view?.showToast(error)
                        view?.onDataFailure()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    override fun batchCollect(goods_ids: String) {
        model.batchCollect(goods_ids)
                .subscribe(object : RxHttpObserver<Any>() {
                    // On success the view is told first, and then the server message is shown as a
                    // toast.
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.onBatchCollectSuccess()
                        view?.showToast(msg)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        // The dialog opened here is closed in onLoadingFinish.
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })
    }

    override fun updateCartNum(cart_id: String, goods_amount: String) {
        model.updateCartNum(cart_id, goods_amount)
                .subscribe(object : RxHttpObserver<Any>() {
                    // The response body is ignored; success only asks the view to refresh the
                    // bottom count.
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.refreshBottomNum()
                    }

                    // Failure only shows a toast.
                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    override fun deleteCart(cart_ids: String) {
        model.deleteCart(cart_ids)
                .subscribe(object : RxHttpObserver<Any>() {
                    // On success onDeleteCartSuccess runs before the server message toast.
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.onDeleteCartSuccess()
                        view?.showToast(msg)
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

    override fun loadData(isRefresh: Boolean) {
        model.loadData()
                .subscribe(object : RxHttpObserver<List<MallCartEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<MallCartEntity>) {
                        // The whole cart list is handed to setData; isRefresh is used only on the
                        // error path.
                        view?.setData(entity)
                    }

                    override fun onError(error: String?, code: String?) {
                        // Here the toast comes before showError, the reverse of the order in
                        // getLovelyData.
                        view?.showToast(error)
                        view?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }
}
