/*
 * Binds each MessageEntity to an item_system_msg row. module_type picks a fixed label and a
 * left-hand icon for tv_title, and tv_content shows the message title.
 */
package com.norrorel.modulemain.msg.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.entity.MessageEntity

class SystemListAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_system_msg) {
    override fun convert(helper: BaseViewHolder?, item: MessageEntity?) {
        helper!!.getView<TextView>(R.id.tv_title).run {
            // module_type is compared as a string, and only "1", "2", "3" and "6" have branches;
            // each branch sets both the label text and the start drawable.
            when (item!!.module_type) {
                "1" -> {
                    text = "橙果外送"
                    // Zero for top, right and bottom means no drawable there, and the icon is
                    // drawn at its intrinsic size.
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_takedsmall, 0, 0, 0)
                }
                "2" -> {
                    text = "橙果优选"
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_marketsmall, 0, 0, 0)
                }
                "3" -> {
                    text = "您有一笔新到账的佣金"
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yongjin, 0, 0, 0)
                }
                "6" -> {
                    text = "全球购"
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_abroad_order_list, 0, 0, 0)
                }
            }
            helper.setText(R.id.tv_content, item.title)
        }

    }

}
