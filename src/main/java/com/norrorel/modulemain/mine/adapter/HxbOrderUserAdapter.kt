/*
 * Binds one user payment record per row: convert copies the record's money, name, payment id, paid
 * time, payment method, code name, delivery text and status into the row's text views, then shows
 * or hides the code-name block.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbBillUserEntity

class HxbOrderUserAdapter : BaseQuickAdapter<HxbBillUserEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_user_order) {
    override fun convert(helper: BaseViewHolder?, item: HxbBillUserEntity.DataBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.txt_money, item.money)
            .setText(R.id.txt_name, item.nick_name)
            .setText(R.id.txt_number, item.payment_id)
            .setText(R.id.txt_time, item.payed_time)
            .setText(R.id.txt_pay_type, item.pay_name)
            .setText(R.id.txt_code_name, item.sub_code_name)
            .setText(R.id.txt_buy_type, item.delivery_type_text)
            .setText(R.id.txt_state, item.status_title)
        // Both branches set visibility because a recycled row may still carry the previous item's
        // state; a null or empty sub_code_name hides the whole layout_code_name block, not just
        // its text.
        if (item.sub_code_name.isNullOrEmpty()) {
            helper.itemView.findViewById<LinearLayout>(R.id.layout_code_name).visibility = View.GONE
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.layout_code_name).visibility = View.VISIBLE
        }

    }
}
