/*
 * Shows past search terms, one per row, by writing each string into tv_history inside the row
 * layout the caller passes.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R

class TakeOutSearchHistoryAdapter(resLayoutId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(resLayoutId,data){
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_history,item)
    }
}
