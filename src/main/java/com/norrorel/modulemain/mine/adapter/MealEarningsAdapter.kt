/*
 * Binds earnings detail records onto an order row layout, filling six text fields from each record
 * and hiding the parts of that layout this list does not show.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.DeviceEarningsListEntity.DataBean

/**
 *Desc 收益明细
 */
class MealEarningsAdapter : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_hxb_user_order) {


    override fun convert(helper: BaseViewHolder?, item: DataBean?) {
        // A null holder or record leaves the row as it was, with no fields set.
        if (helper == null || item == null) {
            return
        }
        helper
            .setText(R.id.txt_money, item.pay_fee)
            .setText(R.id.txt_name, item.nick_name)
            .setText(R.id.txt_number, item.order_bn)
            .setText(R.id.txt_time, item.create_time)
            .setText(R.id.txt_pay_type, item.pay_name)
            .setText(R.id.txt_state, item.order_status_text)

        // These three parts of the layout are set GONE on every bind, so no row of this list shows
        // them.
        helper.itemView.findViewById<LinearLayout>(R.id.layout_code_name).visibility = View.GONE
        helper.itemView.findViewById<LinearLayout>(R.id.layout_buy_type).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.txt_title).visibility = View.GONE

    }
}
