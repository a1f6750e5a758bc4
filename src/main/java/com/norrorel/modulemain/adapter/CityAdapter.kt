/*
 * Binds City items into rows of the shared text-row layout, showing each name and shading the row
 * whose name equals the stored selection. The selection is kept as a name string rather than a
 * position, so it survives list reloads.
 */
package com.norrorel.modulemain.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.library.bean.City
import com.norrorel.modulemain.R
import android.widget.LinearLayout
import android.widget.TextView

class CityAdapter : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_select_area_text) {


    fun getSelectItem(): String {
        return selectItem
    }

    /**
     * Rebinds every row, so the previous row loses its shading and the new row gains it.
     */
    fun setSelectItem(selectItem: String) {
        this.selectItem = selectItem
        notifyDataSetChanged()
    }

    private var selectItem: String = ""

    override fun convert(helper: BaseViewHolder?, item: City?) {

        if (helper == null || item == null) {

            return
        }
        val itemView = helper.itemView
        val text = itemView.findViewById<TextView>(R.id.tvText)
        text.text = item.name

        // Matching is by name, so cities with duplicate names are all shaded; with the empty
        // default, only an empty-named item would be shaded.
        if (item.name == selectItem) {
            itemView.findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(Color.parseColor("#e6e6e6"))
        } else {
            itemView.findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(Color.WHITE)
        }

    }


}
