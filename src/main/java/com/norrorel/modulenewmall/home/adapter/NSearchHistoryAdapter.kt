/*
 * Binds each search-history string in the list to the tv_history text of one row, using the layout
 * passed in.
 */
package com.norrorel.modulenewmall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R

class NSearchHistoryAdapter(resLayoutId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_history, item)
    }
}
