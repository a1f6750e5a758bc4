/*
 * Shows each past search string as the text of a history row, inflated from the layout id passed
 * to the constructor.
 */
package com.norrorel.modulegroup.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R

class GroupSearchHistoryAdapter(resLayoutId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_history, item)
    }
}
