/*
 * Supplies banner pages that each show one image, loaded by Glide from the page's string, with the
 * same layout for every view type.
 */
package com.norrorel.modulemain.community.adapter

import com.android.library.YLCircleImageView
import com.bumptech.glide.Glide
import com.norrorel.modulemain.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ImageAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_image
    }

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {

        // Glide.with(itemView) ties the request's lifecycle to the Fragment or Activity that holds
        // the view.
        Glide.with(holder.itemView)
            .load(
                data
            )
            .into(holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image))
    }

}
