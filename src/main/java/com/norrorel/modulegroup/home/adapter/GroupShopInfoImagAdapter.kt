/*
 * Shows a list of image URLs as cover thumbnails with a radius of 5. Tapping one opens
 * imageWatcher over the adapter's whole data list, starting at the tapped entry.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.norrorel.modulegroup.R
import com.xx.baseuilibrary.util.loadImage

class GroupShopInfoImagAdapter(resLayoutId:Int, data:MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val iv_cover = helper.getView<ImageView>(R.id.iv_cover)
        iv_cover.loadImage(item, radius = 5)
        iv_cover.singleClick {
            // The position is read when the tap happens, so it reflects the row's index at that
            // moment.
            iv_cover.imageWatcher(data,helper.adapterPosition)
        }
    }
}
