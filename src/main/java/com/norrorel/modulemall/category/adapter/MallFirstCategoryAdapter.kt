/*
 * Renders one first-level category row whose look follows the item's isCheck flag: a checked row
 * shows its side bar and draws the title dark at 16sp, and an unchecked row hides the bar and
 * draws the title grey at 14sp.
 */
package com.norrorel.modulemall.category.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.entity.MallCategoryEntity

class MallFirstCategoryAdapter(resLayoutId: Int,data: List<MallCategoryEntity>?) : BaseQuickAdapter<MallCategoryEntity, BaseViewHolder>(resLayoutId,data) {
    override fun convert(helper: BaseViewHolder, item: MallCategoryEntity?) {
        val checkBarView = helper.getView<View>(R.id.view_check_bar)
        val title = helper.getView<TextView>(R.id.tv_first_category_title)
        // A null item throws here.
        title.text = item!!.category_title
        if (item.isCheck){
            checkBarView.visibility = View.VISIBLE
            title.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            title.textSize = 16f
        }else{
            // INVISIBLE keeps the bar's space, so titles do not shift when the selection moves;
            // both branches set every attribute because recycled rows would otherwise keep an
            // earlier row's style.
            checkBarView.visibility = View.INVISIBLE
            title.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
            title.textSize = 14f
        }

    }


}
