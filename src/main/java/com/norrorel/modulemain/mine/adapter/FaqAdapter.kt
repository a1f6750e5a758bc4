/*
 * Shows FAQ strings as a single-select list in which currentSelectIndex holds the chosen row and
 * -1 means none. A row is highlighted when its index in data equals that value, and tapping a row
 * stores its index and redraws every row, which clears the earlier highlight.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.norrorel.modulemain.R

class FaqAdapter constructor(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_faq, list) {
    var currentSelectIndex = -1
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val pos = data.indexOf(item)
        helper?.getView<SuperTextView>(R.id.tv_problem_content)!!.apply {
            text = item!!
            setDrawableAsBackground(currentSelectIndex==pos)
            setOnClickListener {
                currentSelectIndex = pos
                notifyDataSetChanged()
            }
        }


    }
}
