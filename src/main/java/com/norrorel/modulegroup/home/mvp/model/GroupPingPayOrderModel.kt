package com.norrorel.modulegroup.home.mvp.model

import com.norrorel.modulegroup.home.mvp.contract.GroupPingPayOrderContract

/**
 *  团购拼单支付订单Model
 */
class GroupPingPayOrderModel : GroupPingPayOrderContract.Model {
}
