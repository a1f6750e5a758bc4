/*
 * Shows each string in the list as the text of one item_txt_red row.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class TxtRedAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_txt_red) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.txt_name,item)
    }
}
