/*
 * Draws the shop's first-level category tabs, styling each from the entity's isCheck flag. Whoever
 * owns the list must flip isCheck and refresh the adapter for the highlight to move.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallShopCategoryEntity

/**
 * 店铺一级分类目录
 */
class MallShopCategoryTitleAdapter(resLayoutId: Int, data: List<MallShopCategoryEntity>?) :
    BaseQuickAdapter<MallShopCategoryEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallShopCategoryEntity?) {

        helper.setText(R.id.tv_first_category_title,item!!.category_title)
        val view=helper.getView<View>(R.id.view_check_bar)
        val tv=helper.getView<TextView>(R.id.tv_first_category_title)
        // Both branches set bar visibility, text color and text size, so a recycled row never
        // keeps the previous tab's look. INVISIBLE keeps the bar's space, so the text does not
        // shift.
        if (item.isCheck){
            view.visibility= View.VISIBLE
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            tv.textSize=16f
        }else{
            view.visibility= View.INVISIBLE
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
            tv.textSize=14f
        }
    }
}
