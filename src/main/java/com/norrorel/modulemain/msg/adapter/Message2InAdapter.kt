/*
 * Renders each key/value ContentBean from a message's extras as one item_message2_in row.
 * SystemMessageAdapter creates this adapter for the nested list in its cards.
 */
package com.norrorel.modulemain.msg.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.entity.MessageListEntity

class Message2InAdapter : BaseQuickAdapter<MessageListEntity.DataBean.ExtrasBean.ContentBean, BaseViewHolder>(R.layout.item_message2_in) {

    override fun convert(helper: BaseViewHolder?, item: MessageListEntity.DataBean.ExtrasBean.ContentBean?) {
        if (helper != null && item != null) {
            val itemView = helper.itemView
            itemView.findViewById<TextView>(R.id.txt_key).let {
                // The key gets a full-width colon and a space appended, so k = "Total" displays as
                // "Total： " beside its value.
                it.text = item.k + "： "
            }
            itemView.findViewById<TextView>(R.id.txt_value).let {
                it.text = item.v
            }
        }
    }
}
