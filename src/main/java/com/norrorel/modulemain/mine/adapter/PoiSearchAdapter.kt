/*
 * Binds POI search results into the row layout also used for keyword tips, showing each POI's
 * title and an address built from province, city, district and snippet. Every bind also logs the
 * POI's fields under the "poi" tag.
 */
package com.norrorel.modulemain.mine.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class PoiSearchAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi_search_result) {
    private var currentIndex = -1

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        LogUtils.dTag(
            "poi",
            item.title,
            item.provinceName ,
            item.cityName ,
            item.adName ,
            item.distance ,
            item.direction ,
            item.snippet
        )

        val indexOf = data.indexOf(item)
        helper.getView<TextView>(R.id.tv_poi).apply {
            text = item.title
        }
        // The parts are joined with no separator, e.g. province A, city B, area C and snippet D
        // give ABCD.
        helper.setText(R.id.tv_detail_ads, item.provinceName + item.cityName + item.adName +item.snippet)

    }

    fun setSelectIndex(pos: Int) {
        currentIndex = pos
        notifyDataSetChanged()
    }
}
