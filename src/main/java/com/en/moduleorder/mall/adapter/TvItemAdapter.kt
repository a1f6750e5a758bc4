/*
 * Shows a plain list of strings, putting each item's text into the tv_reason view of its row.
 */
package com.en.moduleorder.mall.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R

class TvItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resaon_tv) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_reason, item)
    }
}
