/*
 * Shows a list of image strings, each loaded with Glide into the row's imageView with 5dp rounded
 * corners.
 */
package com.norrorel.modulebuyabroad.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R

class ImageViewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_view) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // Only a missing holder ends the bind; a null item is still passed on to glideLoad.
        helper ?: return
        helper.itemView?.apply {
            findViewById<ImageView>(R.id.imageView)?.glideLoad(item,radius = ConvertUtils.dp2px(5f))
        }
    }
}
