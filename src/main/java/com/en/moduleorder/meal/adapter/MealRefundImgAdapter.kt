/*
 * Binds each string of a refund image list to an item_img_add row. The marker "1" shows a fixed
 * placeholder picture with the close button hidden. Any other string is handed to Glide as the
 * image source, with the close button shown.
 */
package com.en.moduleorder.meal.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import kotlinx.android.synthetic.main.item_img_add.view.*

class MealRefundImgAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_add) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            with(helper.itemView){
                // The match on "1" is exact, so any other text, including an empty string, takes
                // the image-loading branch.
                if (item == "1") {
                    img_close.visibility = View.GONE
                    Glide.with(context)
                        .load(R.mipmap.img_meal_refund_img)
                        .into(img)
                } else {
                    img_close.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(item)
                        .into(img)
                }
                // Registered on every bind so close-button taps reach the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.img_close)
            }
        }

    }
}
