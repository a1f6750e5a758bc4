/*
 * Renders collection (income) records as a grouped list: a date header with the day's income total
 * and count, one body row per payment, and a footer type. convert picks the binding by view type
 * and casts the item to the matching bean; type 2 has no binding, so footers show only their
 * layout. A body row's background depends on whether it is the last in its group. A tap on a body
 * row passes its income_id to setBodyClickListener, but only once the caller has assigned it.
 */
package com.norrorel.modulemain.amount_transaction.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.CollectionRerecordBodyBean
import com.norrorel.modulemain.bean.CollectionRerecordHeaderBean
import com.norrorel.modulemain.bean.CollectionRerecordMultiBean

class CollectionRerecordAdapter(data: List<CollectionRerecordMultiBean>) :
    BaseMultiItemQuickAdapter<CollectionRerecordMultiBean, BaseViewHolder>(
        data
    ) {
    /**
     * Left unassigned, taps on body rows do nothing, because the click handler checks
     * isInitialized first.
     */
    lateinit var setBodyClickListener: (incomeId: Int) -> Unit

    init {
        // 0 = header, 1 = body, 2 = footer
        addItemType(0, R.layout.item_head_collection_rerecord)
        // These view-type numbers must match the item types of the data, since convert casts by
        // them: a type-1 item that is not a CollectionRerecordBodyBean throws ClassCastException.
        addItemType(1, R.layout.item_body_collection_rerecord)
        addItemType(2, R.layout.item_footer_collection_rerecord)
    }

    override fun convert(
        helper: BaseViewHolder?,
        item: CollectionRerecordMultiBean?
    ) {
        // A null holder or item binds nothing.
        if (helper != null && item != null) {
            when (helper.itemViewType) {
                0 -> headerView(
                    helper.itemView,
                    item as CollectionRerecordHeaderBean
                )
                1 -> bodyView(
                    helper.itemView,
                    item as CollectionRerecordBodyBean
                )
            }
        }
    }

    /**
     * create_time is in seconds and is scaled to milliseconds, so 86400 becomes 86400000. payments
     * is formatted to 2 decimals. A null create_time or payments throws through the !! calls.
     */
    private fun headerView(itemView: View, data: CollectionRerecordHeaderBean) {
        //Date
        itemView.findViewById<TextView>(R.id.tvDate)
            .setText(TimeUtils.formatDate(data.create_time!!.toLong() * 1000, "yyyy-MM-dd"))
        //资金变动
        itemView.findViewById<TextView>(R.id.tvPriceTitle)
            .setText("收入 " + NumberUtils.format(data.payments!!.toDouble(), 2, true))
        itemView.findViewById<TextView>(R.id.tvNumber).setText("${data.num}笔")
    }

    private fun bodyView(itemView: View, data: CollectionRerecordBodyBean) {
        itemView.findViewById<TextView>(R.id.tvTime)
            .setText(TimeUtils.toHHmmss(data.create_time!!.toLong() * 1000))
        itemView.findViewById<TextView>(R.id.tvName).setText("交易收款—" + data.nick_name!!)
        itemView.findViewById<TextView>(R.id.txt_code_name)
            .setText(data.sub_code_name)
        itemView.findViewById<TextView>(R.id.tvPrice)
            .setText("+ " + NumberUtils.format(data.payment!!.toDouble(), 2, true))

        // Both branches must set a background because rows are recycled. Otherwise a reused view
        // would keep the rounded bottom corners meant only for the group's last row.
        if (data.isLast){
            itemView.findViewById<LinearLayout>(R.id.llBodyParent).setBackgroundResource(R.drawable.shape_lbr5_rbr5_ffffff)
        } else {
            itemView.findViewById<LinearLayout>(R.id.llBodyParent).setBackgroundColor(Color.WHITE)
        }

        // The listener is set again on every bind, so a tap always sends this row's income_id. A
        // null income_id throws on the tap, not during binding.
        itemView.singleClick {
            if (this@CollectionRerecordAdapter::setBodyClickListener.isInitialized) setBodyClickListener(data.income_id!!)

        }
    }
}
