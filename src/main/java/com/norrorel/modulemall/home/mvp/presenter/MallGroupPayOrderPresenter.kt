/*
 * Presenter for the group order payment screen. It declares no actions of its own and only
 * supplies its model to the base presenter.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.norrorel.modulemall.home.mvp.contact.MallGroupPayOrderContract
import com.norrorel.modulemall.home.mvp.model.MallGroupPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallGroupPayOrderPresenter :
    BaseRxMvpPresenter<MallGroupPayOrderContract.Model, MallGroupPayOrderContract.View>(),
    MallGroupPayOrderContract.Presenter {
    /**
     * The only member; it creates the MallGroupPayOrderModel instance.
     */
    override fun createModel(): MallGroupPayOrderContract.Model {
        return MallGroupPayOrderModel()
    }
}
