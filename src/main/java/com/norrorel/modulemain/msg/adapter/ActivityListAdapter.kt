/*
 * Shows each MessageEntity's title in the tv_content view of an item_activity_msg row.
 */
package com.norrorel.modulemain.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.entity.MessageEntity

class ActivityListAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_activity_msg) {
    override fun convert(helper: BaseViewHolder?, item: MessageEntity?) {
        // Both arguments are asserted non-null, so a null helper or item throws.
        helper!!.setText(R.id.tv_content, item!!.title)
    }

}
