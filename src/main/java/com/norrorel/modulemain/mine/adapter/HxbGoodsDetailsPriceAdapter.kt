/*
 * Binds each price row from a two-string list, joining its first and second entries with four
 * spaces into one text view.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class HxbGoodsDetailsPriceAdapter : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_hxb_goods_details_price) {
    override fun convert(helper: BaseViewHolder?, item: List<String>?) {
        helper?.setText(R.id.txt_content, "${item!![0]}    ${item[1]}")
    }
}
