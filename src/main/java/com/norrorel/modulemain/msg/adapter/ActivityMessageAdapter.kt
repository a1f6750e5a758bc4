/*
 * Fills one item_activity_message row for each MessageListEntity.DataBean. It writes the creation
 * time, cover image, title and content, each to its own view looked up by id in the row.
 */
package com.norrorel.modulemain.msg.adapter

import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.entity.MessageListEntity

class ActivityMessageAdapter : BaseQuickAdapter<MessageListEntity.DataBean, BaseViewHolder>(R.layout.item_activity_message) {


    override fun convert(helper: BaseViewHolder?, item: MessageListEntity.DataBean?) {
        // A null holder or item leaves the row unbound instead of throwing.
        if (helper != null && item != null) {
            val itemView = helper.itemView
            itemView.findViewById<TextView>(R.id.txt_time).let {
                it.text = item.create_time
            }

            itemView.findViewById<YLCircleImageView>(R.id.img).let {
                // The cover goes through the shared glideLoad extension with its default options.
                it.glideLoad(item.cover)
            }

            itemView.findViewById<TextView>(R.id.txt_title).let {
                it.text = item.title
            }

            itemView.findViewById<TextView>(R.id.txt_content).let {
                it.text = item.content
            }
        }
    }
}
