/*
 * Splits each "key,value" string at commas and uses only the first two parts: "a,b,c" shows a and
 * b. A string with no comma, or a null item, throws.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class KeyValueAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_key_value) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.txt_key, item!!.split(",")[0])
            ?.setText(R.id.txt_value, item!!.split(",")[1])
    }

}
