/*
 * Drives the meal order list screen. Each public action subscribes to the matching
 * MealOrderListModel Observable with an RxHttpObserver and forwards the outcome to the View, which
 * may be null, hence the safe calls. The list and detail fetches run without a dialog and send
 * failures to View.error. Delete and cancel show a loading dialog from onLoadingStart to
 * onLoadingFinish and toast any failure. Every observer here passes itself to attachObserver when
 * loading starts.
 */
package com.en.moduleorder.meal.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity
import com.en.moduleorder.meal.mvp.contract.MealOrderListContract
import com.en.moduleorder.meal.mvp.model.MealOrderListModel

class MealOrderListPresenter : MealOrderListContract.Presenter() {

    /**
     * Supplies the object behind the inherited model property used by every action below; each
     * call builds a new MealOrderListModel.
     */
    override fun createModel(): MealOrderListContract.Model {
        return MealOrderListModel()
    }

    /**
     * Passes page, state and content through unchanged; the model picks user or refund orders from
     * the state.
     */
    override fun getData(page: Int, state: Int, content: String) {
        model.getData(page, state, content)
            .subscribe(object : RxHttpObserver<MealOrderListEntity>() {

                override fun onCompleted(msg: String?, entity: MealOrderListEntity?) {
                    view?.getData(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.error(error!!)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    /**
     * Deletes an order and reports through cancelSuccess, the same callback that refund cancel
     * uses. The View receives it on failure too, right after the error toast.
     */
    override fun del(order_id: Int) {
        model.del(order_id)
            .subscribe(object : RxHttpObserver<Any>() {

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.cancelSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.cancelSuccess()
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
     * Loads one order's details for View.getDataDetails; errors go to View.error, as with the list
     * fetch.
     */
    override fun getDetails(id: Int) {
        model.getDetails(id)
            .subscribe(object : RxHttpObserver<MealOrderDetailsEntity>() {

                override fun onCompleted(msg: String?, entity: MealOrderDetailsEntity?) {
                    view?.getDataDetails(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.error(error!!)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {}
            })
    }

    /**
     * Unlike del, a failed cancel only shows a toast and never calls cancelSuccess.
     */
    override fun cancel(refund_id: Int) {
        model.cancel(refund_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.cancelSuccess()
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
