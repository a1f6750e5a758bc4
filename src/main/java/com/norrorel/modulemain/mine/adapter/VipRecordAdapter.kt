/*
 * Binds membership coin-change records, one row per DataBean, showing its title, change text and
 * creation time.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.OutRecordEntity

class VipRecordAdapter : BaseQuickAdapter<OutRecordEntity.DataBean, BaseViewHolder>(R.layout.item_vip_record){
    override fun convert(helper: BaseViewHolder, item: OutRecordEntity.DataBean?) {
        helper.itemView.run {
            // A null item throws here at the !!; the change text is shown exactly as supplied,
            // with no formatting.
            findViewById<TextView>(R.id.vip_record_adapter_title).text=item!!.title
            findViewById<TextView>(R.id.vip_record_adapter_money).text=item.coin_change_text
            findViewById<TextView>(R.id.vip_record_adapter_time).text=item.create_time
        }

    }
}
