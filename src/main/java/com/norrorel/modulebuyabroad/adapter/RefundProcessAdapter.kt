/*
 * Shows each refund-process string in tvTip; a null holder skips binding, and a null item sets
 * null text, which a TextView displays as empty.
 */
package com.norrorel.modulebuyabroad.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulebuyabroad.R
import kotlinx.android.synthetic.main.item_refund_process.view.*

class RefundProcessAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_process) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.itemView?.apply {
            tvTip?.text = item
        }
    }
}
