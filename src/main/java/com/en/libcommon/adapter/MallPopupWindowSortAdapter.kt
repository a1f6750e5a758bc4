/*
 * Shows each tag name in item_popup_list_tv. Checked tags appear in the platform's light red and
 * the others in grey.
 */
package com.en.libcommon.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.en.libcommon.bean.TagEntity

class MallPopupWindowSortAdapter(list: List<TagEntity>) : BaseQuickAdapter<TagEntity, BaseViewHolder>(R.layout.item_popup_list_tv, list) {
    override fun convert(helper: BaseViewHolder, item: TagEntity) {
        val mIv = helper.getView<TextView>(R.id.tv_poi)
        mIv.text = item.tagName
        // Both branches set a colour because a recycled row keeps the colour from its previous
        // item.
        if (item.isCheck) {
            mIv.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light))
        } else {
            mIv.setTextColor(Color.parseColor("#757373"))
        }
    }
}
