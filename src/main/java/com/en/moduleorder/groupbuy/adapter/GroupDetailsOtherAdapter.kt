/*
 * Binds one goods line of a group-buy order detail: the name with an optional spec, the price
 * after ￥ and the quantity after x. A null holder or item leaves the row as it was.
 */
package com.en.moduleorder.groupbuy.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity

class GroupDetailsOtherAdapter  :
    BaseQuickAdapter<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean, BaseViewHolder>(R.layout.item_group_details) {

    override fun convert(
        helper: BaseViewHolder?,
        item: GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean?
    ) {
        if (helper == null) return
        if (item == null) return
        val itemView = helper.itemView
        // let here runs on the adapter only to yield the text: title "Tea" with spec "Large" gives
        // "Tea (Large)", and null or empty specs give just "Tea".
        itemView.findViewById<TextView>(R.id.tvName).text = let {
            val spec = item.specs_name
            if (spec.isNullOrEmpty()) {
                item.title
            } else "${item.title} (${item.specs_name})"
        }
        itemView.findViewById<TextView>(R.id.tvPrice).text = "￥${item.price}"
        itemView.findViewById<TextView>(R.id.tvNumber).text = "x${item.num}"
    }
}
