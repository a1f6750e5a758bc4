/*
 * Lists saved invoice headers, each with a checked state, a company or personal tag, and delete
 * and edit buttons that pass the entity to the supplied listener. The adapter itself never changes
 * the list or the check state.
 */
package com.en.moduleorder.takeout.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.InvoiceEntity

class InvoiceAdapter(list: List<InvoiceEntity>?, listener: OnClickTypeListener) :
    BaseQuickAdapter<InvoiceEntity, BaseViewHolder>(
        com.en.moduleorder.R.layout.item_invoice, list
    ) {
    var onClickTypeListener: OnClickTypeListener? = listener

    override fun convert(helper: BaseViewHolder, item: InvoiceEntity) {
        with(helper.getView<CheckBox>(R.id.cb_is)) {
            text = item!!.title
            isChecked = item.isCheck
            // Clicks are disabled, so the box only mirrors isCheck and cannot be toggled directly.
            isClickable = false
        }
        with(helper.getView<TextView>(R.id.tv_invoice_tag)) {
            // Type 1 shows the company label, and any other value shows the personal one.
            if (item.type == 1) {
                text = "公司"
            } else {
                text = "个人"
            }
        }
        //删除
        helper.getView<TextView>(R.id.tv_delete).setOnClickListener {
            // The position is looked up when the tap happens, and delete is not called if the item
            // is no longer in the list.
            val pos = data.indexOf(item)
            if (pos != -1) {
                onClickTypeListener?.delete(item, pos)
            }
        }
        //编辑
        helper.getView<TextView>(R.id.tv_edit).setOnClickListener {
            onClickTypeListener?.edit(item)
        }

    }

    interface OnClickTypeListener {
        fun edit(item: InvoiceEntity)
        fun delete(item: InvoiceEntity, position: Int)
    }
}
