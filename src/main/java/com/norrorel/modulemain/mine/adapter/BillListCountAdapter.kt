/*
 * Binds each summary entry of a bill total as a title and amount pair.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.BillListEntity

class BillListCountAdapter : BaseQuickAdapter<BillListEntity.TotalDataBean.ListBean, BaseViewHolder>(R.layout.item_hxb_bill_count){
    override fun convert(helper: BaseViewHolder?, item: BillListEntity.TotalDataBean.ListBean?) {
        // A null holder or item returns early and leaves whatever text the recycled row already
        // had.
        if (helper==null||item==null){
            return
        }
        helper.itemView.findViewById<TextView>(R.id.txt_name).text=item.title
        helper.itemView.findViewById<TextView>(R.id.txt_value).text=item.amount
    }
}
