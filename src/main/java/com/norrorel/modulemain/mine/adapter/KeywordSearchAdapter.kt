/*
 * Binds keyword search tips to rows of the POI result layout, showing each tip's name and, beneath
 * it, its district joined to its address. Every bind also writes the tip's fields to the debug log
 * under the "search" tag.
 */
package com.norrorel.modulemain.mine.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class KeywordSearchAdapter : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_poi_search_result) {
    private var currentIndex = -1

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Tip) {
        LogUtils.dTag(
            "search",
            item.name,
            item.district ,
            item.address ,
            item.adcode ,
            item.district
        )

        val indexOf = data.indexOf(item)
        helper.getView<TextView>(R.id.tv_poi).apply {
            text = item.name
        }
        helper.setText(R.id.tv_detail_ads, item.district + item.address)

    }

    /**
     * Stores the position, then redraws every row, because notifyDataSetChanged rebinds the whole
     * list.
     */
    fun setSelectIndex(pos: Int) {
        currentIndex = pos
        notifyDataSetChanged()
    }
}
