/*
 * Shows each string as a tagged label, with a blue variant chosen once for the whole adapter
 * through isBlue.
 */
package com.en.moduleorder.takeout.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R

class RedTextViewAdapter(list: MutableList<String>, private val isBlue:Boolean = false): BaseQuickAdapter<String, BaseViewHolder>(
    com.en.moduleorder.R.layout.item_tv_red, list
) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        with(helper!!.getView<TextView>(R.id.tv_content)){
            text = item
            // With isBlue false nothing is set here, so the layout's own background and text color
            // are used.
            if(isBlue){
                setBackgroundResource(R.drawable.shape_blue_r2_s1)
                setTextColor(Color.parseColor("#76b3f5"))
            }
        }
    }

}
