/*
 * Binds each food category row in a list, showing the category title and shading the row's
 * container by whether that entry is checked.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.graphics.Color
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity

class TakeOutShopFoodTitleAdapter(resLayoutId: Int, data: List<FoodTitleEntity>?): BaseQuickAdapter<FoodTitleEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: FoodTitleEntity?) {
        // The item is forced non-null with !!, so a null entry in the data list throws here.
        helper.setText(R.id.tv_category_title,item!!.title)
        var linearLayout = helper.getView<LinearLayout>(R.id.ll_category)
        // The selected category gets a white background, the others a light grey one
        if (item.isCheck){
            linearLayout.setBackgroundColor(Color.WHITE)
        }else{
            // Unchecked rows must be reset explicitly, because a recycled row view would otherwise
            // keep the white background from an earlier checked item.
            linearLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f8f8f8))
        }
    }
}
