/*
 * Binds each cooperation entry as a title line and a content line taken from its desc field.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.CooperationEntity

class CooperationAdapter : BaseQuickAdapter<CooperationEntity, BaseViewHolder>(R.layout.item_cooperation) {
    override fun convert(helper: BaseViewHolder?, item: CooperationEntity?) {
        helper!!.setText(R.id.tv_title,item!!.title).setText(R.id.tv_content,item.desc)
    }
}
