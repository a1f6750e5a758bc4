/*
 * Renders Province items as text rows, giving a grey background to the row whose name equals the
 * selection string and white to all others. Changing the selection through the setter refreshes
 * the whole list, and each bind re-checks the name.
 */
package com.norrorel.modulemain.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.library.bean.Province
import com.norrorel.modulemain.R
import android.widget.LinearLayout
import android.widget.TextView

class ProvinceAdapter : BaseQuickAdapter<Province, BaseViewHolder>(R.layout.item_select_area_text) {

    fun getSelectItem(): String {
        return selectItem
    }

    /**
     * Redraws all rows so that only rows matching the new name stay grey.
     */
    fun setSelectItem(selectItem: String) {
        this.selectItem = selectItem
        notifyDataSetChanged()
    }

    private var selectItem: String = ""

    override fun convert(helper: BaseViewHolder?, item: Province?) {

        if (helper == null || item == null) {

            return
        }
        val itemView = helper.itemView
        val text = itemView.findViewById<TextView>(R.id.tvText)
        text.text = item.name

        // Every bind sets the colour on both branches, so recycled views never keep a stale grey
        // background.
        if (item.name == selectItem) {
            itemView.findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(Color.parseColor("#e6e6e6"))
        } else {
            itemView.findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(Color.WHITE)
        }

    }
}
