/*
 * Binds the shop-info contract to a new GroupShopInfoModel in createModel and adds no requests;
 * everything else comes from BaseRxMvpPresenter.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.norrorel.modulegroup.home.mvp.contract.GroupShopInfoContract
import com.norrorel.modulegroup.home.mvp.model.GroupShopInfoModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupShopInfoPresenter : BaseRxMvpPresenter<GroupShopInfoContract.Model, GroupShopInfoContract.View>(),
    GroupShopInfoContract.Presenter {
    override fun createModel(): GroupShopInfoContract.Model {
        return GroupShopInfoModel()
    }
}
