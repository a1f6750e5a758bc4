/*
 * Binds each string to the tvText view of item_popup_base_list.
 */
package com.en.libcommon.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R

class BaseCenterListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_base_list) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null or empty item leaves a recycled row's old text in place.
        item?.takeIf { !it.isNullOrEmpty() }?.let {
            helper?.itemView?.findViewById<TextView>(R.id.tvText)?.text = it
        }
    }
}
