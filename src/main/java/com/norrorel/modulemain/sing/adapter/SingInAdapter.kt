/*
 * Fills one sign-in day row per Log with its date, a "+score" label and a divider view. The
 * label's background and text colour follow is_sign, and both branches set both properties, so a
 * reused row never keeps the previous item's look.
 */
package com.norrorel.modulemain.sing.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.Log

//签到的列表adapter
class SingInAdapter : BaseQuickAdapter<Log, BaseViewHolder>(R.layout.item_sing_in) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Log?) {
        val itemView = helper.itemView
        // Only the final row hides the divider: with 5 items, only position 4 equals mData.size-1.
        // The else branch shows it again because row views are recycled.
        if (helper.adapterPosition == mData.size-1){
            itemView.findViewById<View>(R.id.view).visibility = View.GONE
        }else{
            itemView.findViewById<View>(R.id.view).visibility = View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.tv_date).text = item!!.show_date
        itemView.findViewById<TextView>(R.id.tv_text).text = "+"+item.score
        if (item.is_sign){
            itemView.findViewById<TextView>(R.id.tv_text).setBackgroundResource(R.mipmap.ic_sing_select)
            itemView.findViewById<TextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_000000))
        }else{
            itemView.findViewById<TextView>(R.id.tv_text).setBackgroundResource(R.mipmap.ic_sing_unselect)
            itemView.findViewById<TextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ffffff))
        }
    }

}
