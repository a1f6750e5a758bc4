/*
 * Handles taps on a group-buy list row. The row's PromotionPink fills a GroupGoodsPopup, and that
 * popup's callback uses Util.isLogin to open the group specification popup with type 4 and the
 * row's pink_id.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.bean.PromotionPink
import com.norrorel.modulebuyabroad.popup.GroupGoodsPopup
import com.norrorel.modulebuyabroad.util.Util

class InitViewClickGroupItem(private val activity: AbroadGoodsDetailActivity,
                             private val bean: AbroadGoodsDetailsBean) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View,
                             position: Int) {
        //参与拼团参与拼团参与拼团
        val pink: PromotionPink = activity.groupBuyAdapter.data[position] as PromotionPink
        XPopup.Builder(activity).asCustom(
            GroupGoodsPopup(activity, pink.nick_name!!, pink.avatar, pink.create_time, {
                Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity") {
                    activity.groupGoodsDetailSpecificationPopup(bean, "参与拼团", 4, pink.pink_id!!)
                }
            })).show()
    }
}
