/*
 * Loads each image path in the list into one image row, with no other fields bound.
 */
package com.en.moduleorder.meal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import kotlinx.android.synthetic.main.item_img.view.*

class MealImgAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null holder throws here, while a null item path is passed on to glideLoad unchanged.
        if (helper == null)
            throw NullPointerException()
        else{
            helper.itemView.img.glideLoad(item)
        }
    }
}
