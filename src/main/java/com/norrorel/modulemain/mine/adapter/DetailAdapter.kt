/*
 * Binds wallet detail records into item_bankcard_record rows, and the detailType fixed at
 * construction chooses which fields fill the title and amount. The amount's colour and sign both
 * follow item.plus: "1" means money added, shown in red with "+", and any other value is shown in
 * gray with "-".
 */
package com.norrorel.modulemain.mine.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.DetailEntity

/**
 * 钱包-余额明细
 */
class DetailAdapter constructor(val detailType: Int) : BaseQuickAdapter<DetailEntity, BaseViewHolder>(R.layout.item_bankcard_record)  {
    override fun convert(
        helper: BaseViewHolder?,
        item: DetailEntity?
    ) {
        helper!!.setText(R.id.tv_date,item!!.create_time)
        helper.getView<TextView>(R.id.tv_money).apply {
            // Any plus value other than "1", including null, is treated as a deduction here.
            if (item.plus != "1"){
                setTextColor(mContext.resources.getColor(R.color.color_333333))  //减钱
            }else{
                setTextColor(Color.parseColor("#FF3636"))  //加钱
            }
        }
        if (detailType == 1){
            //余额明细
            helper.setText(R.id.tv_title,item.type)
            // For example, plus "1" with amount "5.00" shows "+5.00".
            if (item.plus == "1"){
                helper.setText(R.id.tv_money,"+"+item.amount)
            }else{
                helper.setText(R.id.tv_money,"-"+item.amount)
            }
        }else if (detailType == 2){
            //枫糖明细
            helper.setText(R.id.tv_title,item.bean_type_title)
            if (item.plus == "1"){
                helper.setText(R.id.tv_money,"+"+item.bean_change)
            }else{
                helper.setText(R.id.tv_money,"-"+item.bean_change)
            }
        }else{
            // Any other detailType shows title and change_amount_text as given and adds no sign.
            helper.setText(R.id.tv_title,item.title)
            helper.setText(R.id.tv_money, item.change_amount_text)
        }

    }

}
