/*
 * Draws the refund request history as a timeline. Each row gets a time, content and a title picked
 * from update_status. Its connecting lines above and below are shown or hidden by where the row
 * sits in the list.
 */
package com.en.moduleorder.takeout.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.RefundRunEntity

/**
 *@Description: 订单详情退款申请记录适配器
 */
class ReFundRunAdapter(data: List<RefundRunEntity>) :
    BaseQuickAdapter<RefundRunEntity, BaseViewHolder>(
        com.en.moduleorder.R.layout.item_refund_run, data
    ) {

    override fun convert(helper: BaseViewHolder?, item: RefundRunEntity?) {
        // adapterPosition is compared against data.size, so the first and last rows hide the line
        // that would run past the ends of the list.
        val pos = helper!!.adapterPosition
        when {
            // A lone record is checked first; otherwise pos 0 would match and leave its bottom
            // line visible. The top line is INVISIBLE and keeps its space, while the bottom line
            // is GONE.
            data.size == 1  -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
            }
            pos == 0 -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
            }
            pos == data.size - 1     -> {
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
            }
            else                     -> {
                helper.getView<TextView>(R.id.tv_top_line).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_bottom_line).visibility = View.VISIBLE
            }
        }
        helper.setText(R.id.tv_date, item!!.create_time)//时间
        helper.setText(R.id.tv_content, item.content)//内容

        // Statuses are the strings "1" to "8"; any other value matches no branch and leaves the
        // title text untouched in this bind.
        when(item.update_status){
            "1" ->   helper.setText(R.id.tv_title, "发起订单退款申请")
            "2" ->   helper.setText(R.id.tv_title, "商家拒绝退款")
            "3" ->   helper.setText(R.id.tv_title, "商家同意退款，退款成功")
            "4" ->   helper.setText(R.id.tv_title, "您已撤销退款申请，退款已取消")
            "5" ->   helper.setText(R.id.tv_title, "等待客服处理中")
            "6" ->   helper.setText(R.id.tv_title, "客服同意退款，退款成功")
            "7" ->   helper.setText(R.id.tv_title, "客服拒绝退款，退款失败")
            "8" ->   helper.setText(R.id.tv_title, "平台已取消退款申请")
        }

    }
}
