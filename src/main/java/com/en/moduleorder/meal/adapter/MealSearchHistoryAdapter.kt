/*
 * Puts each search-history string into tv_history, using whatever row layout and initial list the
 * caller supplies.
 */
package com.en.moduleorder.meal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R

class MealSearchHistoryAdapter(resLayoutId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {

        helper.setText(R.id.tv_history,item)
    }
}
