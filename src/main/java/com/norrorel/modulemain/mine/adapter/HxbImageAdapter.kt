/*
 * Loads each image string into the row's img_hxb view through the shared glideLoad extension; null
 * items are skipped and nothing else is bound.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import kotlinx.android.synthetic.main.item_hxb_find_image.view.*

class HxbImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hxb_find_image) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.apply {
            item?.let {
                itemView.apply {
                    img_hxb.glideLoad(it)
                }
            }
        }
    }
}
