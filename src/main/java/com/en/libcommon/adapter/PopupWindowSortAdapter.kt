/*
 * A single-choice sort list drawn with radio buttons. lastCheckPosition remembers the checked row,
 * and refreshPositionCheck moves the check and redraws just the two rows involved.
 */
package com.en.libcommon.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.en.libcommon.bean.TagEntity

class PopupWindowSortAdapter(list: List<TagEntity>? = null) : BaseQuickAdapter<TagEntity, BaseViewHolder>(R.layout.item_popup_sort, list) {

    /**
     * Starts at 0, which assumes the first row is checked when the list is shown.
     */
    var lastCheckPosition = 0

    fun refreshPositionCheck(position: Int) {
        // Re-selecting the current row does nothing.
        if (lastCheckPosition == position) return
        data[position].isCheck = true
        data[lastCheckPosition].isCheck = false
        // Only the new and old rows are rebound, not the whole list.
        notifyItemChanged(position)
        notifyItemChanged(lastCheckPosition)
        this.lastCheckPosition = position
    }

    override fun convert(helper: BaseViewHolder?, item: TagEntity?) {
        helper?.itemView?.findViewById<RadioButton>(R.id.rb)?.apply {
            text = item?.tagName
            // Requires a non-null item with a set isCheck; otherwise it throws.
            isChecked = item?.isCheck!!
        }
    }
}
