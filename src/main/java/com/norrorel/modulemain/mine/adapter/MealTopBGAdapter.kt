/*
 * Maps each integer item to one of two drawable shapes and loads it with Glide into the row image.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

//花小币充值-选择背景图
class MealTopBGAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_hxb_top_bg) {


    override fun convert(helper: BaseViewHolder, item: Int) {
        // Item 0 gives the first shape and item 1 the second; any other value throws an index
        // exception.
        val array = arrayOf(
            R.drawable.shape_5_e6e6e6_soild,
            R.drawable.shape_5_f5c400_soild_fff7d5
        )
        Glide.with(helper.itemView).load(
            array[item]
        ).into(helper.itemView.findViewById<ImageView>(R.id.img))

    }
}
