package com.norrorel.modulegroup.home.mvp.model

import com.norrorel.modulegroup.home.mvp.contract.GroupShopDiscountContract

/**
 *  优惠详情界面Model
 *  定义的一些数据交互方法
 */
class GroupShopDiscountModel : GroupShopDiscountContract.Model {
}
