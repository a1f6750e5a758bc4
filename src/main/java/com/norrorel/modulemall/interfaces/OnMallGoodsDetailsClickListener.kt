/*
 * Declares the callbacks a mall goods details view uses to report user actions, such as spec,
 * share, cart and group-join taps, to whoever handles them.
 */
package com.norrorel.modulemall.interfaces

import android.view.View
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity

interface OnMallGoodsDetailsClickListener {
    fun onSpecClick()
    fun onEvaluateClick(type: String)
    fun onShareClick()
    fun onMenuClick(view: View)
    fun onCartClick()
    fun onFinishActivity()
    fun onGroupExplainClick()
    fun onJoinGroupClick(groupEntity: MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean)
    fun onEnterShopClick()
    fun onCouponClick()
}
