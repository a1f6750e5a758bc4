/*
 * Binds income detail rows with title, creation time, amount and type name. The amount gets a
 * leading "+" only when plus is 1, so "8.00" shows "+8.00"; otherwise it is shown as given. The
 * status label turns color_666666 only when type_name is exactly "未结算", and color_ff9c09 for every
 * other value.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity

class IncomeDetailAdapter : BaseQuickAdapter<IncomeDetailEntity, BaseViewHolder>(R.layout.item_detail) {
    override fun convert(helper: BaseViewHolder, item: IncomeDetailEntity) {
        helper.setText(R.id.tv_title,item.title)
            .setText(R.id.tv_date,item.create_time)
            .setText(R.id.tv_money,if (item.plus == 1) "+${item.amount}" else item.amount)
            .setText(R.id.tv_status,item.type_name)
        val textView = helper.getView<SuperTextView>(R.id.tv_status)
        // Set visible on every bind, so the status label shows even when type_name is empty.
        textView.visibility = View.VISIBLE
        if (item.type_name == "未结算"){
            textView.setTextColor(mContext.resources.getColor(R.color.color_666666))
            textView.setStrokeColor(mContext.resources.getColor(R.color.color_666666))
        }else{
            textView.setTextColor(mContext.resources.getColor(R.color.color_ff9c09))
            textView.setStrokeColor(mContext.resources.getColor(R.color.color_ff9c09))
        }
    }
}
