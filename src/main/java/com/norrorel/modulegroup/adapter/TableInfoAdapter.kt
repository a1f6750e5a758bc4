/*
 * Shows shop tables as single-choice items, each row giving the table name and its checked state.
 * Taps are reported through the child click listener.
 */
package com.norrorel.modulegroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.ShopTableData
import kotlinx.android.synthetic.main.item_person.view.*

class TableInfoAdapter : BaseQuickAdapter<ShopTableData, BaseViewHolder>(R.layout.item_person) {
    private var lastPosition = 0
    // There is no early return, so reselecting the current index unchecks it and then checks it
    // again, leaving it checked. The list still refreshes.
    fun changeCheck(position: Int) {
        data[lastPosition].checked = false
        data[position].checked = true
        notifyDataSetChanged()
        lastPosition = position
    }

    override fun convert(helper: BaseViewHolder?, item: ShopTableData?) {
        if (helper != null && item != null) {
            with(helper.itemView) {
                rbText.text = item.name
                rbText.isChecked = item.checked
                helper.addOnClickListener(R
                    .id.rbText)
            }
        }
    }

}
