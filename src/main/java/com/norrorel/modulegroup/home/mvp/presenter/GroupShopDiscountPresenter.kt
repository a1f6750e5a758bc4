/*
 * Binds the discount contract to a new GroupShopDiscountModel in createModel and adds no requests;
 * everything else comes from BaseRxMvpPresenter.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.norrorel.modulegroup.home.mvp.contract.GroupShopDiscountContract
import com.norrorel.modulegroup.home.mvp.model.GroupShopDiscountModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupShopDiscountPresenter  : BaseRxMvpPresenter<GroupShopDiscountContract.Model, GroupShopDiscountContract.View>(),
    GroupShopDiscountContract.Presenter {
    override fun createModel(): GroupShopDiscountContract.Model {
        return GroupShopDiscountModel()
    }
}
