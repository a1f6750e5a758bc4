/*
 * Binds nearby POI results, putting each item's title into tv_poi; the snippet is only written to
 * the debug log.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R

/**
 * 周边搜索
 */
class PoiSearchAdapter(list: List<PoiItem>) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi_result, list) {
    /**
     * A null holder or item throws through the !! assertions.
     */
    override fun convert(helper: BaseViewHolder?, item: PoiItem?) {
        LogUtils.dTag("poi",item!!.title+"  "+item.snippet)
        helper!!.setText(R.id.tv_poi,item.title)
    }
}
