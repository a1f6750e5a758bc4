/*
 * Declares the callbacks for goods details built on NGoodsDetailsEntity. Unlike the mall listener,
 * a spec click here carries a default-buy flag and an optional type.
 */
package com.norrorel.modulemall.interfaces

import android.view.View
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity

interface OnNGoodsDetailsClickListener {
    fun onFinishActivity()
    fun onEvaluateClick(type: String)
    fun onCartClick()
    fun onSpecClick(isDefBuy: Boolean, type: Int?)
    fun onParamClick()
    fun onShareClick()
    fun onMenuClick(view: View)
    fun onGroupExplainClick()
    fun onJoinGroupClick(groupEntity: NGoodsDetailsEntity.PromotionPinkBean.PinkListBean)
    fun onSelectAddressClick()
}
