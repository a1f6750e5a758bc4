/*
 * Renders the nearby-shop filter tags as text chips whose look follows each item's isCheck flag.
 * Checked tags get the theme background with white text, and unchecked ones get the pink
 * background with grey text.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity

/**
 * description: 附近标签
 */
class TakeOutHomeTagAdapter(resLayoutId:Int,data:List<TakeOutHomeEntity.NearbyTagBean>?) : BaseQuickAdapter<TakeOutHomeEntity.NearbyTagBean,BaseViewHolder>(resLayoutId,data) {


    override fun convert(helper: BaseViewHolder, item: TakeOutHomeEntity.NearbyTagBean?) {
        helper.apply {
            val tv = getView<TextView>(R.id.tv_nearby_tag)
            tv.text=item!!.label_title
            // Both branches set the background and the text color, so a recycled chip never keeps
            // the previous tag's look. The adapter only reads isCheck, so a selection change
            // appears once the data is rebound.
            if (item.isCheck){
                tv.setBackgroundResource(R.drawable.shape_theme_bg_r1000)
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }else{
                tv.setBackgroundResource(R.drawable.shape_pink_bg_r1000)
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
            }
        }
    }
}
