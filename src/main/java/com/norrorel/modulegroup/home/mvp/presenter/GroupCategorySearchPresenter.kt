/*
 * Presenter for the category search screen. It only supplies GroupCategorySearchModel through
 * createModel and adds no request methods of its own.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.norrorel.modulegroup.home.mvp.contract.GroupCategorySearchContract
import com.norrorel.modulegroup.home.mvp.model.GroupCategorySearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 *  团购分类搜索界面Presenter
 */
class GroupCategorySearchPresenter
    : BaseRxMvpPresenter<GroupCategorySearchContract.Model, GroupCategorySearchContract.View>(),
    GroupCategorySearchContract.Presenter {

    override fun createModel(): GroupCategorySearchContract.Model {
        return GroupCategorySearchModel()
    }

}
