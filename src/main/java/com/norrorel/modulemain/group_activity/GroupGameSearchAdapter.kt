/*
 * Shows search types as radio buttons and moves the check flag from one data item to another.
 * lastIndex records which item holds the flag, and setNewData resets it to the first item.
 */
package com.norrorel.modulemain.group_activity

import android.widget.RadioButton
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.SearchTypeBean

class GroupGameSearchAdapter : BaseQuickAdapter<SearchTypeBean, BaseViewHolder>(R.layout.item_game_group_search_type) {
    private var lastIndex = 0
    /**
     * position must be a valid index into data. For example, with lastIndex 0, changeState(2)
     * marks item 2, clears item 0, rebinds all rows and sets lastIndex to 2. Calling it again with
     * 2 returns early.
     */
    fun changeState(position: Int) {
        LogUtils.e("===============", position, lastIndex)
        if (position == lastIndex) {
            return
        }
        data[position].check = true
        data[lastIndex].check = false
        notifyDataSetChanged()
        lastIndex = position
    }

    override fun convert(helper: BaseViewHolder, item: SearchTypeBean) {
        helper.itemView.apply {
            findViewById<RadioButton>(R.id.rb).text = item.name
            findViewById<RadioButton>(R.id.rb).isChecked = item.check
        }
    }

    override fun setNewData(data: MutableList<SearchTypeBean>?) {
        super.setNewData(data)
        // This relies on the new list having its first item checked, because the adapter never
        // sets that flag itself.
        lastIndex = 0
    }

}
