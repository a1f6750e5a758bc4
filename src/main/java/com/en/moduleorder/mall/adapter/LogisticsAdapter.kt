/*
 * Renders logistics tracking entries as a timeline using the same row layout as
 * ConsultHistoryAdapter, with each entry's context text as the title and its ftime as the content.
 * Unlike that adapter, the icon_shuruzhanghao dot marks the first row (or the only row), while the
 * last row keeps the default dot.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.MallOrderLogisticsInfoEntity

class LogisticsAdapter : BaseQuickAdapter<MallOrderLogisticsInfoEntity.ListBean, BaseViewHolder>(R.layout.item_consult_history) {

    override fun convert(helper: BaseViewHolder?, item: MallOrderLogisticsInfoEntity.ListBean?) {
        // Position comes from an equality search in data, so equal entries share the first match's
        // index.
        val index = data.indexOf(item)
        val dot = helper!!.getView<View>(R.id.vDot)
        dot.setBackgroundResource(R.drawable.icon_uncheck)

        // The single-row check must come first, because that row is both first and last; there,
        // the top line stays invisible and the bottom line is removed from layout.
        when {
            data.size == 1 -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
                dot.setBackgroundResource(R.drawable.icon_shuruzhanghao)
            }
            index == 0 -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
                dot.setBackgroundResource(R.drawable.icon_shuruzhanghao)
            }
            index == data.size - 1 -> {
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
            }
            else -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
            }
        }
        // Title and content views receive the trace text and its time respectively.
        helper.setText(R.id.tv_title, item!!.context)
        helper.setText(R.id.tv_content, item.ftime)
    }

}
