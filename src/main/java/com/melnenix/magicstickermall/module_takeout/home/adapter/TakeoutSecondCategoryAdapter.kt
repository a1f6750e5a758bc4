/*
 * Binds a second-level category entry as a circular cover image and a title. The title is colored
 * differently when the entry's isCheck flag is set.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeoutSecondCategoryEntity
import com.xx.baseuilibrary.util.loadImage

class TakeoutSecondCategoryAdapter(resLayoutId: Int, data: List<TakeoutSecondCategoryEntity>?) : BaseQuickAdapter<TakeoutSecondCategoryEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TakeoutSecondCategoryEntity?) {
        helper.apply {
            getView<ImageView>(R.id.iv_category).loadImage(item!!.category_cover, isCircle = true)
            getView<TextView>(R.id.tv_category_title).run {
                this.text = item.category_title
                // Nothing in this adapter sets isCheck, so the highlight moves only when the
                // entity flags change and the items are bound again.
                if (item.isCheck){
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.color_fcce06))
                }else{
                    // Unchecked entries get the other color on every bind, so a recycled view does
                    // not keep an earlier highlight.
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                }
            }

        }
    }
}
