/*
 * Shows each TextEntity as one row of R.layout.item_txt, setting its text and styling it by its
 * isCheck flag whenever BaseQuickAdapter binds that row.
 */
package com.norrorel.modulemain.community.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.entity.TextEntity

class TextAdapter:BaseQuickAdapter<TextEntity,BaseViewHolder>(R.layout.item_txt) {
    override fun convert(helper: BaseViewHolder?, item: TextEntity?) {
        // Both helper and item are asserted non-null with !!, so a null from the base adapter
        // throws here.
        helper!!.itemView.findViewById<TextView>(R.id.txt).text = item!!.txt
        // A checked item is drawn in color_ffa800 and bold, and an unchecked one in color_333333
        // at normal weight.
        helper.itemView.findViewById<TextView>(R.id.txt).setTextColor(mContext.resources.getColor(if(item.isCheck)R.color.color_ffa800  else R.color.color_333333))
        helper.itemView.findViewById<TextView>(R.id.txt).typeface = Typeface.defaultFromStyle(if(item.isCheck)Typeface.BOLD else Typeface.NORMAL)
    }

}
