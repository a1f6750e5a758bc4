/*
 * Shows each refund logistics option as one row of the chosen item layout, with the option's
 * caption as its only text.
 */
package com.en.moduleorder.popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity

class AttachLogisticsAdapter : BaseQuickAdapter<MarketOrderRefundDetailEntity.RefundLogistics, BaseViewHolder>(R.layout.item_choose_logistics) {
    override fun convert(helper: BaseViewHolder, item: MarketOrderRefundDetailEntity.RefundLogistics?) {
        val tvText = helper.itemView.findViewById<TextView>(R.id.tv_text)
        // A null item leaves the row's text empty.
        tvText.text = item?.caption
    }
}
