/*
 * Banner image adapter that accepts a list of either plain image URLs or BannerEntity items and
 * loads each into the holder's ImageView through glideLoad.
 */
package com.en.libcommon.mvvm.config

import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.glideLoad
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BaseBannerAdapter<T>(data: List<T>?) : BannerImageAdapter<T>(data) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: T,
        position: Int,
        size: Int
    ) {
        holder ?: return
        val imageView = holder.imageView
        // Items of any other type leave the image view unchanged. A BannerEntity loads its cover
        // with radius 4.
        if (data is String) {
            imageView.glideLoad(data)
        } else if (data is BannerEntity) {
            imageView.glideLoad(data.cover, radius = 4)
        }
    }
}
