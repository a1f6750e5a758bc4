/*
 * Shows a list of plain strings, one per row, each written into a SuperTextView; the list is
 * handed to the base adapter at construction.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.norrorel.modulemain.R

class LevelEquityAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_level_equity, list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<SuperTextView>(R.id.tv_content).setText(item)
    }
}
