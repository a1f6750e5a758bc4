/*
 * Binds map search tips for the location screen. Each row shows the tip's name, styled against the
 * keyword read from the owning LocationActivity, with the district joined to the address below it.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.graphics.Color
import android.widget.TextView
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.activity.ads.LocationActivity
import com.xx.baseuilibrary.util.setSpannableString

/**
 * 关键字搜索
 */
class PoiKeywordSearchAdapter(val activity: LocationActivity,list: List<Tip>) :
    BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_poi_search_result, list) {
    override fun convert(helper: BaseViewHolder?, item: Tip?) {
        LogUtils.dTag("search",item!!.name,item.district,item.address)
        val tv_poi = helper!!.getView<TextView>(R.id.tv_poi)
        tv_poi.text = item.name
        // The keyword is fetched from the activity at bind time, so rows bound later use whatever
        // keyword it returns then.
        tv_poi.setSpannableString(activity.getKeyword(),Color.parseColor("#52B2FA"))
        helper.setText(R.id.tv_detail_ads,item.district+item.address)
    }
}
