/*
 * Binds County items into text rows and shades the one whose name matches a stored selection
 * string. Callers set the selection through the setter, which triggers a full rebind; convert then
 * compares each name on every bind.
 */
package com.norrorel.modulemain.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.library.bean.County
import com.norrorel.modulemain.R
import android.widget.LinearLayout
import android.widget.TextView

class CountyAdapter : BaseQuickAdapter<County, BaseViewHolder>(R.layout.item_select_area_text) {


    fun getSelectItem(): String {
        return selectItem
    }

    /**
     * A full refresh is needed because the previously shaded row must also repaint back to white.
     */
    fun setSelectItem(selectItem: String) {
        this.selectItem = selectItem
        notifyDataSetChanged()
    }

    private var selectItem: String = ""


    override fun convert(helper: BaseViewHolder?, item: County?) {

        if (helper == null || item == null) {

            return
        }
        val itemView = helper.itemView
        val text = itemView.findViewById<TextView>(R.id.tvText)
        text.text = item.name


        // A name comparison can shade several rows if counties share a name; a selection not in
        // the list shades none.
        if (item.name == selectItem) {
            itemView.findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(Color.parseColor("#e6e6e6"))
        } else {
            itemView.findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(Color.WHITE)
        }

    }
}
