/*
 * Loads one of two drawable backgrounds into each row's image, chosen by the item's integer: 0
 * gives the e6e6e6 shape and 1 gives the f5c400 shape.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class HxbTopBGAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_hxb_top_bg) {
    override fun convert(helper: BaseViewHolder, item: Int) {
        item.apply {
            helper.apply {
                // The item is used directly as an array index, so any value outside 0..1 throws
                // ArrayIndexOutOfBoundsException.
                Glide.with(itemView)
                    .load(
                        arrayOf(
                            R.drawable.shape_5_e6e6e6_soild,
                            R.drawable.shape_5_f5c400_soild_fff7d5
                        )[item]
                    )
                    .into(itemView.findViewById<ImageView>(R.id.img))

            }
        }
    }
}
