/*
 * Presenter for adding remarks that only supplies its model, with no requests or state beyond what
 * the base presenter gives.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutAddRemarksContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutAddRemarksModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutAddRemarksPresenter : BaseRxMvpPresenter<TakeOutAddRemarksContract.Model, TakeOutAddRemarksContract.View>(), TakeOutAddRemarksContract.Presenter {

    override fun createModel(): TakeOutAddRemarksContract.Model {
        return TakeOutAddRemarksModel()
    }
}
