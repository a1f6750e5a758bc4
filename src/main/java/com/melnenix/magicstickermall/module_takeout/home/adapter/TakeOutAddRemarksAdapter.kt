/*
 * Binds remark tags as selectable chips, styling each one by its isCheck flag; this adapter only
 * reads the flag and never changes it.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutAddRemarksEntity

class TakeOutAddRemarksAdapter(resLayoutId: Int, data: List<TakeOutAddRemarksEntity>) :
    BaseQuickAdapter<TakeOutAddRemarksEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TakeOutAddRemarksEntity?) {
         val tvRemarkTag=helper.getView<TextView>(R.id.remark_tag)
        tvRemarkTag.text = item!!.remark_tag

        // Both branches set the text color and the background, so a recycled view always shows the
        // current item's state. Checked items use light blue text and a blue-edged background;
        // unchecked items use the gray ones.
        if(item.isCheck){
            tvRemarkTag.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
            tvRemarkTag.setBackgroundResource(R.drawable.shape_white_side_blue_bg_r5)
        } else{
            tvRemarkTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            tvRemarkTag.setBackgroundResource(R.drawable.shape_side_gray_bg)
        }

    }





}
