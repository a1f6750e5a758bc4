/*
 * Banner page adapter that loads each image URL string into the YLCircleImageView with Glide,
 * after setting the view's circle flag and a radius of 5f on every bind.
 */
package com.norrorel.modulemain.mine.adapter

import com.android.library.YLCircleImageView
import com.bumptech.glide.Glide
import com.norrorel.modulemain.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ImageAdapter : BaseBannerAdapter<String>() {
    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {
        holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image).setCircle(true)
        holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image).setRadius(5f)
        Glide
            .with(holder.itemView)
            .load(data)
            .into(
                holder.itemView.findViewById<YLCircleImageView>(R.id.banner_image)
            )
    }

    /**
     * The same layout is returned for every viewType, so all pages share one look.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_image_default
    }
}
