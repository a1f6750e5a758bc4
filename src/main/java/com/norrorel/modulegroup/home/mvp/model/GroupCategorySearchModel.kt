package com.norrorel.modulegroup.home.mvp.model

import com.norrorel.modulegroup.home.mvp.contract.GroupCategorySearchContract

/**
 * Describe:分类搜索
 *
 */
class GroupCategorySearchModel : GroupCategorySearchContract.Model{

}
