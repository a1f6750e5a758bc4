/*
 * Supplies NGroupPayOrderModel as the model for the group pay order contract; createModel is the
 * only member, so this presenter declares no requests of its own.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.norrorel.modulenewmall.home.mvp.contract.NGroupPayOrderContract
import com.norrorel.modulenewmall.home.mvp.model.NGroupPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NGroupPayOrderPresenter :
    BaseRxMvpPresenter<NGroupPayOrderContract.Model, NGroupPayOrderContract.View>(),
    NGroupPayOrderContract.Presenter {
    override fun createModel(): NGroupPayOrderContract.Model {
        return NGroupPayOrderModel()
    }
}
