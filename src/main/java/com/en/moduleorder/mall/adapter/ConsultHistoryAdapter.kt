/*
 * Binds refund consultation records into a vertical timeline row by row: the title plus its
 * creation time, the joined content lines, and connector lines and a dot chosen by the row's place
 * in the adapter data.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.MallOrderRefundDetailEntity

class ConsultHistoryAdapter :
    BaseQuickAdapter<MallOrderRefundDetailEntity.RecordBean, BaseViewHolder>(
            R.layout.item_consult_history
    ) {

    override fun convert(helper: BaseViewHolder?, item: MallOrderRefundDetailEntity.RecordBean?) {
        // indexOf matches by equality, so duplicate records all get the first copy's index.
        val index = data.indexOf(item)
        val dot = helper!!.getView<View>(R.id.vDot)
        // Default dot; only the single-row and last-row branches replace it with yuan1.
        dot.setBackgroundResource(R.drawable.icon_uncheck)

        // The single-row case must come first, since that row is both index 0 and the last index.
        // With three rows, index 0 hides its top line, index 2 hides its bottom line and gets
        // yuan1, and index 1 shows both lines.
        when {
            data.size == 1 -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
                dot.setBackgroundResource(R.drawable.yuan1)
            }
            index == 0 -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
            }
            index == data.size - 1 -> {
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
                dot.setBackgroundResource(R.drawable.yuan1)
            }
            else -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
            }
        }
        helper.setText(R.id.tv_title, item!!.title + "  " + item.create_time)
        //内容
        val content = item.content
        helper.setText(R.id.tv_content, getContentText(content))
    }

    /**
     * Adds a newline after each entry's title, so the text always ends with a line break; an empty
     * list gives an empty string.
     */
    private fun getContentText(titleList: List<MallOrderRefundDetailEntity.RecordBean.ContentBean>): String {

        val sb = StringBuilder()
        for (title in titleList) {
            sb.append(title.title).append("\n")
        }
        return sb.toString()

    }

}
