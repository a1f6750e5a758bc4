/*
 * A presenter that only supplies its model; it defines no requests of its own.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutMakeUpListContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutMakeUpListModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutMakeUpListPresenter : BaseRxMvpPresenter<TakeOutMakeUpListContract.Model, TakeOutMakeUpListContract.View>(), TakeOutMakeUpListContract.Presenter{
    /**
     * Returns a new TakeOutMakeUpListModel as this presenter's contract model.
     */
    override fun createModel(): TakeOutMakeUpListContract.Model {
        return TakeOutMakeUpListModel();
    }

}
