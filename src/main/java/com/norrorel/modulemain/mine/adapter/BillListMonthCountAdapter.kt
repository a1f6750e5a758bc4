/*
 * Binds each monthly summary entry of a bill as a title and amount pair; the item type itself is
 * nullable.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.BillListEntity

class BillListMonthCountAdapter : BaseQuickAdapter<BillListEntity.TotalMonthDataBean.ListBeanX?, BaseViewHolder>(R.layout.item_hxb_bill_month_count){
    override fun convert(
        helper: BaseViewHolder?,
        item: BillListEntity.TotalMonthDataBean.ListBeanX?
    ) {
        // A null holder or item skips binding, so the row keeps its previous text.
        if (helper==null||item==null){
            return
        }
        helper.itemView.findViewById<TextView>(R.id.txt_name).text=item.title
        helper.itemView.findViewById<TextView>(R.id.txt_value).text=item.amount
    }
}
