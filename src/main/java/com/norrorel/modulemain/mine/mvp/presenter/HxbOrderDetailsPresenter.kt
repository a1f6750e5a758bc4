/*
 * Drives an order-details screen: it loads one order by its id and runs three actions on it
 * (shipments, take and delete). Each action calls the matching model method and subscribes an
 * RxHttpObserver to the result. All four requests follow one pattern. onLoadingStart passes the
 * observer to attachObserver and then shows the loading dialog, and onLoadingFinish dismisses the
 * dialog. Errors are shown as a toast, and success goes to a view callback for that request. Every
 * view call uses a safe call, so nothing reaches the view while it is null.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbOrderDetailsContract
import com.norrorel.modulemain.mine.mvp.model.HxbOrderDetailsModel

class HxbOrderDetailsPresenter : HxbOrderDetailsContract.Presenter() {
    override
    fun createModel(): HxbOrderDetailsContract.Model {
            return HxbOrderDetailsModel()
        }


    /**
     * Only the details request hands a result to the view. The entity is unwrapped with !!, so a
     * completed response with a null entity throws instead of calling view.getData.
     */
    override fun getData(order_id: Int) {

        model.getData(order_id)
                .subscribe(object : RxHttpObserver<HxbOrderDetailsEntity>() {
                    override fun onCompleted(msg: String?, entity: HxbOrderDetailsEntity?) {
                        view?.getData(entity!!)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        // Registers the observer before any UI work. The same two steps, in this
                        // order, open each request in this class.
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })

    }

    /**
     * The order actions below ignore the response body, which is typed Any. They only report
     * success through their own view callback: shipmentsSuccess, takeSuccess or delSuccess.
     */
    override fun shipmentsOrder(order_id: Int) {
        model.shipmentsOrder(order_id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.shipmentsSuccess()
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

    override fun takeOrder(order_id: Int) {
        model.takeOrder(order_id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.takeSuccess()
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

    override fun delOrder(order_id: Int) {
        model.delOrder(order_id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.delSuccess()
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
