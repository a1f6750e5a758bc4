/*
 * Binds a grid of picked images where the string "1" stands for the add-image tile: that tile
 * shows the bundled add icon with its close button hidden, while any other string is loaded by
 * Glide as an image source with the close button shown.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import kotlinx.android.synthetic.main.item_img_add.view.*

class HxbImgAddAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_add) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.apply {
            item?.let {
                itemView.apply {
                    when (item) {
                        "1" -> {
                            img_close.visibility = View.GONE
                            Glide.with(context)
                                    .load(R.mipmap.img_add_image)
                                    .into(img)
                        }
                        else -> {
                            img_close.visibility = View.VISIBLE
                            Glide.with(context)
                                    .load(item)
                                    .into(img)
                        }
                    }
                }
                // Registering img_close sends its taps to the adapter's child-click listener along
                // with the tapped position.
                helper.addOnClickListener(R.id.img_close)
            }
        }
    }
}
