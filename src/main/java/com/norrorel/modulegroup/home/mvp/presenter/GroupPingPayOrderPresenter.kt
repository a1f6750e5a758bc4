/*
 * Presenter for the ping-pay order screen that only supplies GroupPingPayOrderModel through
 * createModel and adds no requests beyond the base presenter.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.norrorel.modulegroup.home.mvp.contract.GroupPingPayOrderContract
import com.norrorel.modulegroup.home.mvp.model.GroupPingPayOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupPingPayOrderPresenter : BaseRxMvpPresenter<GroupPingPayOrderContract.Model, GroupPingPayOrderContract.View>(), GroupPingPayOrderContract.Presenter {

    override fun createModel(): GroupPingPayOrderContract.Model {
        return GroupPingPayOrderModel()
    }

}
