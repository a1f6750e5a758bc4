/*
 * Fetches the member entity through LevelModel and relays the outcome to the view: success hands
 * the entity to onSuccess, while failure shows the error as a toast and then closes the screen. A
 * loading dialog is shown when the request starts and dismissed when it finishes.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.MemberEntity
import com.norrorel.modulemain.mine.mvp.contract.LevelContract
import com.norrorel.modulemain.mine.mvp.model.LevelModel

class LevelPresenter : LevelContract.Presenter(){
    override fun createModel(): LevelModel {
        return LevelModel()
    }

    /**
     * A null entity on completion throws at the !! assertion instead of reaching onSuccess.
     */
    override fun loadData() {
        model.loadData().subscribe(object : RxHttpObserver<MemberEntity>() {
            override fun onCompleted(msg: String, entity: MemberEntity?) {
                view?.onSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.finishActivity()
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
