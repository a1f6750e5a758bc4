/*
 * Adds or unbinds a bank card and requests a code through EditBankCardModel. All three calls share
 * one pattern: when loading starts, the observer is passed to attachObserver and a loading dialog
 * is shown. When loading finishes, the dialog is dismissed, and any error becomes a toast. add and
 * unBind close the screen after showing the server message, while getCode keeps the screen open
 * and calls getCodeSuccess.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.mvp.contract.EditBankCardContract
import com.norrorel.modulemain.mine.mvp.model.EditBankCardModel

class EditBankCardPresenter : EditBankCardContract.Presenter() {
    /**
     * The map goes to the model as given, and no field is checked here.
     */
    override fun add(map: HashMap<String, String>) {
        model.add(map).subscribe(object : RxHttpObserver<Any?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.finishActivity()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun unBind(cardId: Int) {
        model.unBind(cardId).subscribe(object : RxHttpObserver<Any?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: Any?) {
                // On success this shows the returned message and then finishes the activity, the
                // same way add does.
                view?.showToast(msg)
                view?.finishActivity()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun getCode(map: HashMap<String, String>) {
        model.getCode(map).subscribe(object : RxHttpObserver<Any?>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                // The activity is not finished here; getCodeSuccess is called after the toast of
                // the server message.
                view?.getCodeSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    override fun createModel(): EditBankCardModel {
        return EditBankCardModel()
    }
}
