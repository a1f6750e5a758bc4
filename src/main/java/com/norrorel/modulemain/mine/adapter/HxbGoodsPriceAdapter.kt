/*
 * Shows each plain price string in the row's txt_price view, one row per string, with no
 * formatting applied.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class HxbGoodsPriceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hxb_goods_price) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.txt_price, item)
    }
}
