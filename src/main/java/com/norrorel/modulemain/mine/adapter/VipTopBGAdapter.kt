/*
 * Shows one of two rounded backgrounds per row. Each list item is an index into the two drawables,
 * so only 0 and 1 are valid and any other value throws ArrayIndexOutOfBoundsException.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class VipTopBGAdapter:BaseQuickAdapter<Int,BaseViewHolder>(R.layout.item_vip_top_bg){
    override fun convert(helper:BaseViewHolder,item:Int) {
        Glide.with(helper.itemView).load(arrayOf(R.drawable.shape_15_solid_f5c400, R.drawable.shape_15_f5c400_jb)[item]).into(helper.itemView.findViewById<ImageView>(R.id.vip_top_img))
    }
}
