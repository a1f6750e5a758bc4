/*
 * Presents a single meal refund. getData fetches the refund by id and passes it to View.getData,
 * or passes the message to View.error. cancel runs behind a loading dialog, calling
 * View.cancelSuccess on success and showing the error as a toast otherwise.
 */
package com.en.moduleorder.meal.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.meal.entity.MealRefundEntity
import com.en.moduleorder.meal.mvp.contract.MealRefundContract
import com.en.moduleorder.meal.mvp.model.MealRefundModel

class MealRefundPresenter : MealRefundContract.Presenter() {

    override fun createModel(): MealRefundContract.Model {
        return MealRefundModel()
    }

    /**
     * Unlike cancel, this fetch shows no loading dialog and does not call attachObserver in
     * onLoadingStart.
     */
    override fun getData(refund_id: Int) {
        model.getDetails(refund_id)
            .subscribe(object : RxHttpObserver<MealRefundEntity>() {

                override fun onCompleted(msg: String?, entity: MealRefundEntity?) {
                    view?.getData(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.error(error!!)
                }

                override fun onLoadingStart() {
                }

                override fun onLoadingFinish() {
                }
            })
    }

    /**
     * The View learns of a failure only through the toast; cancelSuccess is called on success
     * alone.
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
