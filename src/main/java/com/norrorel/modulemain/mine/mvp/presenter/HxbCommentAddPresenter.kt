/*
 * Sends a comment through one of two model calls, comment and comments, which take the same
 * caller-built string map and are handled the same way. Both show a loading dialog when the
 * request starts and dismiss it when loading finishes. Both report success through commentSuccess
 * and pass the error message to the view's error method.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.mvp.contract.HxbCommentAddContract
import com.norrorel.modulemain.mine.mvp.model.HxbCommentAddModel

class HxbCommentAddPresenter : HxbCommentAddContract.Presenter() {
    override fun comment(map: HashMap<String, String>) {
        model.comment(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.commentSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.error(error!!)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                // The observer is attached to the presenter before the dialog appears, and
                // comments below repeats the same steps.
                attachObserver(this)
                view?.showLoadingDialog()
            }
        })
    }

    override fun comments(map: HashMap<String, String>) {
        model.comments(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.commentSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.error(error!!)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

        })
    }

    override fun createModel(): HxbCommentAddContract.Model {
        return HxbCommentAddModel()
    }

}
