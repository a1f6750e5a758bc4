/*
 * Binds search tag chips, showing each tag's label and styling it as selected or not from isCheck.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity

class TakeOutSearchTagAdapter(resLayoutId: Int, data: List<TakeOutSearchEntity.TagsBean>?) :
    BaseQuickAdapter<TakeOutSearchEntity.TagsBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TakeOutSearchEntity.TagsBean?) {
        val view = helper.getView<TextView>(R.id.tv_nearby_tag)
        view.text = item!!.label_title
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // look of its previous tag. Checked tags get the theme background with white text;
        // unchecked tags get a gray background with gray text.
        item.run {
            if (isCheck) {
                view.setBackgroundResource(R.drawable.shape_theme_bg_r1000)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
            }else{
                view.setBackgroundResource(R.drawable.shape_gray_bg_r1000)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
        }
    }
}
