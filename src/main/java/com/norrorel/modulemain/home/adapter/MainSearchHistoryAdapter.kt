/*
 * Shows each search-history string in the tv_history view of the layout the caller passes as
 * resLayoutId.
 */
package com.norrorel.modulemain.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class MainSearchHistoryAdapter(resLayoutId:Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // The supplied layout must contain tv_history.
        helper.setText(R.id.tv_history, item)
    }
}
