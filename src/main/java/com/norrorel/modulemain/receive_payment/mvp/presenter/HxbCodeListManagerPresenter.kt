/*
 * Drives the payment-code screen by subscribing to each Model observable with an RxHttpObserver
 * and turning its callbacks into View calls. All four operations follow the same pattern: a
 * loading dialog when loading starts, a toast with the error text on failure, the dialog dismissed
 * when loading finishes, and a success action on completion. Each observer is passed to
 * attachObserver when its loading starts. Every View call goes through view?, so when view is null
 * those callbacks do nothing.
 */
package com.norrorel.modulemain.receive_payment.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.receive_payment.entity.HxbCodeListManagerEntity
import com.norrorel.modulemain.receive_payment.mvp.contract.HxbCodeListManagerContract
import com.norrorel.modulemain.receive_payment.mvp.model.HxbCodeListManagerModel

class HxbCodeListManagerPresenter : HxbCodeListManagerContract.Presenter() {
    override fun createModel(): HxbCodeListManagerContract.Model = HxbCodeListManagerModel()

    override fun add(name: String) {
        model.add(name).subscribe(object : RxHttpObserver<Any>() {
            // The error text is shown as it is, and the error code is not used.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // saveCodeSuccess is called before the toast, and only from add; update and del
                // never call it.
                view?.saveCodeSuccess()
                view?.showToast("新增星云收款码成功")
            }
        })
    }

    override fun update(id: Int, name: String) {
        model.update(id, name).subscribe(object : RxHttpObserver<Any>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
            }
        })
    }

    override fun del(id: Int) {
        model.del(id).subscribe(object : RxHttpObserver<Any>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // A delete only shows a toast, and the View is not told to refresh, so nothing
                // here changes the list on screen.
                view?.showToast("删除星云收款码成功")
            }
        })
    }

    override fun getCodeList() {
        // The observer is typed to the list, so onCompleted receives the parsed entities.
        model.getCodeList().subscribe(object : RxHttpObserver<List<HxbCodeListManagerEntity>>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
                attachObserver(this)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: List<HxbCodeListManagerEntity>?) {
                // A null list (no codes yet) becomes an empty list, so the view only receives a
                // non-null list.
                view?.getCodeList(entity ?: emptyList())
            }

        })
    }
}
