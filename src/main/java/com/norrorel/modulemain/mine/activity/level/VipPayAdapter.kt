/*
 * Renders each Level as a card with icon, name and price, and moves one check flag between cards
 * as they are tapped.
 */
package com.norrorel.modulemain.mine.activity.level

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.Level

class VipPayAdapter : BaseQuickAdapter<Level, BaseViewHolder>(R.layout.item_vip_pay){
    /**
     * Index of the checked item. It starts at 0, so item 0 is expected to arrive already checked.
     */
    private var checkPosition:Int = 0
    fun changeCheck(position:Int) {
        // Tapping the checked card does nothing. Otherwise, going from 0 to 2 clears item 0, sets
        // item 2, stores 2 and redraws every row.
        if (checkPosition == position) {
            return
        }
        data[checkPosition].check = false
        data[position].check = true
        checkPosition = position
        notifyDataSetChanged()
    }
    override fun convert(helper: BaseViewHolder, item: Level) {
        helper.itemView.findViewById<ImageView>(R.id.iv_icon).glideLoad(item.icon)
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tv_money).text = "${item.price}"
        // Both branches set a background, so a recycled row never keeps the old one.
        if (item.check) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_vip)
                .setBackgroundResource(R.mipmap.ic_vip_check)
        }else{
            helper.itemView.findViewById<LinearLayout>(R.id.ll_vip)
                .setBackgroundResource(R.mipmap.ic_vip_uncheck)
        }
    }
}
