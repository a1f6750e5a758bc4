/*
 * Renders second-level category tiles with a rounded cover image and a title, where the item at
 * index 0 of the adapter's data also shows a flag icon.
 */
package com.norrorel.modulemall.category.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.entity.MallCategoryEntity
import com.xx.baseuilibrary.util.loadImage

class MallSecondCategoryAdapter(resLayoutId: Int,data: List<MallCategoryEntity.CategoryChildrenBean>?) : BaseQuickAdapter<MallCategoryEntity.CategoryChildrenBean, BaseViewHolder>(resLayoutId,data) {
    override fun convert(helper: BaseViewHolder, item: MallCategoryEntity.CategoryChildrenBean?) {
        val ivCover = helper.getView<ImageView>(R.id.iv_category)
        ivCover.loadImage(item!!.category_cover_image, radius = 5)
        val title = helper.getView<TextView>(R.id.tv_second_category_title)
        val flag = helper.getView<ImageView>(R.id.iv_category_flag)
       // The index comes from indexOf on the backing list, which matches by equals; for the titles
       // "Hot,x" and "Shoes", the first tile shows the flag and the title Hot, and a title without
       // a comma is shown whole.
       if (data.indexOf(item)==0){
           flag.visibility = View.VISIBLE
           // the first entry only shows the part before the first comma
           title.text = item.category_title.split(",")[0]

       }else{
           // GONE removes the flag from layout, and resetting it matters because a recycled view
           // may still carry the flag shown for the first item.
           flag.visibility = View.GONE
           title.text = item.category_title
       }
    }
}
