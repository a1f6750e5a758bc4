/*
 * Binds one row of a popup menu. It sets the row's text and draws the item's image resource beside
 * it through the drawable extension on TextView.
 */
package com.norrorel.modulebuyabroad.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AttachViewBean
import com.xx.baseuilibrary.util.drawable

class AttachViewAdapter : BaseQuickAdapter<AttachViewBean, BaseViewHolder>(R.layout.item_popup_attach_view) {
    override fun convert(helper: BaseViewHolder?, item: AttachViewBean?) {
        helper ?: return
        val itemView = helper.itemView ?: return
        val textView = itemView.findViewById<TextView>(R.id.tvText)
        textView.text = item?.text
        // item.image is used as a resource id and goes in the first drawable slot; the other three
        // slots are null. The item is asserted non-null here, though the text above tolerates
        // null.
        itemView.findViewById<TextView>(R.id.tvText)
            .drawable(itemView.context.resources.getDrawable(item!!.image), null, null, null)
    }

}
