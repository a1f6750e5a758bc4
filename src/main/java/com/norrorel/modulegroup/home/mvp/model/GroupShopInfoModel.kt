package com.norrorel.modulegroup.home.mvp.model

import com.norrorel.modulegroup.home.mvp.contract.GroupShopInfoContract

/**
 *  店铺信息界面Model
 */
class GroupShopInfoModel : GroupShopInfoContract.Model {
}
