/*
 * Shows each saved search string as plain text in tv_history of the row layout the caller passes
 * in, and takes its data as a mutable list.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R

class MallSearchHistoryAdapter(resLayoutId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_history, item)
    }
}
