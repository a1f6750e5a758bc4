/*
 * Shows each Int item as the content text of an item_distr_cargo_details row, next to the same
 * fixed name text on every row; a null holder or item skips binding.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class DistrCargoDetailsAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_distr_cargo_details) {
    override fun convert(helper: BaseViewHolder?, item: Int?) {
        if (helper == null) return
        if (item == null) return
        helper.setText(R.id.txt_name,"香辣排骨")
            .setText(R.id.txt_content,"$item")
    }
}
