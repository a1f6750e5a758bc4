/*
 * Lists logistics company names as bold text rows, reusing the reason item layout and its single
 * TextView.
 */
package com.en.moduleorder.mall.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.ExpressEntity

class ExpressAdapter : BaseQuickAdapter<ExpressEntity, BaseViewHolder>(R.layout.item_resaon_tv) {

    override fun convert(helper: BaseViewHolder?, item: ExpressEntity?) {
        val tvTitle = helper!!.getView<TextView>(R.id.tv_reason)
        tvTitle.text = item!!.logistics_name
        // Fake bold is applied on the paint, so it works without a bold typeface.
        tvTitle.paint.isFakeBoldText = true
    }
}
