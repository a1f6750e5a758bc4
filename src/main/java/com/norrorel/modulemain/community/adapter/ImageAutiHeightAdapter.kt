/*
 * Supplies banner pages that each load one image string with Glide, using a different layout from
 * ImageAdapter, and that set the image's circle flag and a 5f radius before each load.
 */
package com.norrorel.modulemain.community.adapter

import com.android.library.YLCircleImageView
import com.bumptech.glide.Glide
import com.norrorel.modulemain.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ImageAutiHeightAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_image_anto
    }

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {
        // Both calls run on every bind, so a recycled page always gets the same shape settings.
        holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image).setCircle(true)
        holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image).setRadius(5f)
        Glide.with(holder.itemView)
            .load(
                data
            )
            .into(holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image))
    }
}
