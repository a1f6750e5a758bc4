/*
 * Loads income details for one type through MyIncomeModel and passes them to the view, toasting
 * any error. A loading dialog covers the request from start to finish, and the screen stays open
 * after a failure.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.mvp.contract.MyIncomeContract
import com.norrorel.modulemain.mine.mvp.model.MyIncomeModel

class MyIncomePresenter : MyIncomeContract.Presenter(){
    override fun createModel(): MyIncomeModel {
        return MyIncomeModel()
    }

    /**
     * The type is forwarded unchanged. A null entity on completion throws at the !! assertion
     * before onSuccess runs.
     */
    override fun loadData(type: Int) {
        model.loadData(type).subscribe(object : RxHttpObserver<IncomeDetailEntity>() {
            override fun onCompleted(msg: String, entity: IncomeDetailEntity?) {
                view?.onSuccess(entity!!)
            }

            override fun onError(error: String, code: String) {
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
