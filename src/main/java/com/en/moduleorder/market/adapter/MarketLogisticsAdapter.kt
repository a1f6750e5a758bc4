/*
 * Binds delivery tracking entries as a vertical timeline. Each row's dot has connector lines above
 * and below it, shown or hidden by where the row sits in the list. Each entry's context and time
 * appear as the row's title and content.
 */
package com.en.moduleorder.market.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.market.entity.MarketOrderLogisticsInfoEntity

class MarketLogisticsAdapter :
    BaseQuickAdapter<MarketOrderLogisticsInfoEntity.DeliveryListBean, BaseViewHolder>(R.layout.item_consult_history) {
    override fun convert(
        helper: BaseViewHolder?,
        item: MarketOrderLogisticsInfoEntity.DeliveryListBean?
    ) {
        // The position comes from an equality search in the adapter data, so two equal entries
        // both get the index of the first match.
        val currentPosition = data.indexOf(item)
        val vDot = helper!!.getView<View>(R.id.vDot)
        // The dot is reset first because rows are recycled. Only the row at index 0 switches to
        // the other dot drawable.
        vDot.setBackgroundResource(R.drawable.icon_uncheck)

        // A lone entry hides both lines. Setting the bottom line to GONE also drops the space it
        // takes, while INVISIBLE on the top line keeps its space.
        if (data.size == 1) {
            helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
            vDot.setBackgroundResource(R.drawable.icon_shuruzhanghao)
        } else {
            if (currentPosition == 0) {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
                vDot.setBackgroundResource(R.drawable.icon_shuruzhanghao)
            } else if (currentPosition == data.size - 1) {
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
            } else {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
            }
        }
        helper.setText(R.id.tv_title, item!!.context)
            .setText(R.id.tv_content, item!!.time)

    }
}
