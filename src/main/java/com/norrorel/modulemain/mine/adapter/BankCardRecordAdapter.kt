/*
 * Binds transaction rows for a bank-card record list, where the recordType fixed at construction
 * decides whether amounts read as outgoing or incoming.
 */
package com.norrorel.modulemain.mine.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.BankCardRecordEntity

class BankCardRecordAdapter(private val recordType: Int) : BaseQuickAdapter<BankCardRecordEntity, BaseViewHolder>(R.layout.item_bankcard_record) {
    override fun convert(helper: BaseViewHolder?, item: BankCardRecordEntity?) {
        helper!!.setText(R.id.tv_title,item!!.type_title).setText(R.id.tv_date,item.create_time)
        val sub=helper.getView<TextView>(R.id.tv_sub_title)
        val money=helper.getView<TextView>(R.id.tv_money)
        // TextUtils.isEmpty is true for a null title as well as an empty one, so both hide the
        // subtitle; the else branch makes it visible again on recycled rows.
        if (TextUtils.isEmpty(item.goods_title)){
            sub?.visibility=View.GONE
        }else{
            sub?.visibility=View.VISIBLE
            sub?.text=item.goods_title
        }
        // Types 1 and 4 show a dark minus amount, e.g. a total_fee of 12.5 gives -¥12.5; every
        // other type shows a red plus amount.
        if (recordType==1||recordType==4){
            money?.setTextColor(mContext.resources.getColor(R.color.color_333333))
            money?.text="-¥${item.total_fee}"
        }else{
            money?.setTextColor(Color.parseColor("#FF3636"))
            money?.text="+¥${item.total_fee}"
        }

    }
}
