/*
 * Loads one found item by id and hands its HxbFindEntity.DataBean to the view, or passes the error
 * message to the view's error method.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindDetailsContract
import com.norrorel.modulemain.mine.mvp.model.HxbFindDetailsModel

class HxbFindDetailsPresenter : HxbFindDetailsContract.Presenter() {
    override fun getData(id: Int) {
        model.getData(id).subscribe(object : RxHttpObserver<HxbFindEntity.DataBean>() {
            override fun onCompleted(msg: String?, entity: HxbFindEntity.DataBean?) {
                view?.getDataSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.error(error!!)
            }

            override fun onLoadingFinish() {

            }

            // Attaches the observer when the request starts; no loading dialog is shown, so
            // onLoadingFinish has nothing to undo.
            override fun onLoadingStart() {
                attachObserver(this)
            }
        })
    }

    override fun createModel(): HxbFindDetailsContract.Model {
        return HxbFindDetailsModel()
    }

}
