/*
 * Renders strings of the form "flag||text": the text goes to txt_content and the flag picks the
 * icon. Exactly "00000" shows the unchecked icon, and any other flag shows the checked one.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

//设置图标+标题
class HxbUpInAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hxb_up_in) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                // A string without "||" makes list[1] throw IndexOutOfBoundsException.
                val list = item.split("||")
                findViewById<TextView>(R.id.txt_content).text = list[1]
                if (list[0] == "00000") {
                    findViewById<ImageView>(R.id.img_check).setImageResource(R.mipmap.ic_hxb_up_uncheck)
                } else {
                    findViewById<ImageView>(R.id.img_check).setImageResource(R.mipmap.ic_hxb_up_check)
                }
            }
        }
    }
}
