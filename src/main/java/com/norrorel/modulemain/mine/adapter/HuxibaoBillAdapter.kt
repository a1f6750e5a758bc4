/*
 * Fills each bill row with the status title, time, rebate prefixed by "+", status text, source
 * name and invite code. A null holder or item skips the row.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.BillListEntity

class HuxibaoBillAdapter : BaseQuickAdapter<BillListEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_bill) {
    override fun convert(helper: BaseViewHolder?, item: BillListEntity.DataBean?) {
        if (helper == null) return
        if (item == null) return
        helper.setText(R.id.txt_title,item.handle_status_title)
            .setText(R.id.txt_time,item.create_time)
            .setText(R.id.txt_money,"+${item.rebate}")
            .setText(R.id.txt_state,item.status_text)
            .setText(R.id.txt_name,item.source_alliance_name)
            .setText(R.id.txt_code,"邀请码：${item.source_alliance_invite_code}")
        // The state text is coloured red on every bind, whatever status it holds.
        helper.setTextColor(R.id.txt_state,android.graphics.Color.RED)
    }
}
