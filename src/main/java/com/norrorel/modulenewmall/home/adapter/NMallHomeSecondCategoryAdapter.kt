/*
 * Binds sub-category entries as an icon plus a title, loading icons as circles except for one
 * entry whose cover is a local drawable id.
 */
package com.norrorel.modulenewmall.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * <pre>
 *   商城首页的二次分类RecyclerView适配器
 * </pre>
 */
class NMallHomeSecondCategoryAdapter(
    resLayoutId: Int,
    mData: List<NMallHomeEntity.CategoryChildrenBean>?,
) : BaseQuickAdapter<NMallHomeEntity.CategoryChildrenBean, BaseViewHolder>(resLayoutId, mData) {

    override fun convert(holder: BaseViewHolder, item: NMallHomeEntity.CategoryChildrenBean?) {
        val ivCategory: ImageView = holder.getView(R.id.iv_category)
        // 超过9项时，最后一项的封面字段存放的是本地图片资源id
        if (data.indexOf(item) != -1 && data.size > 9 && data.indexOf(item) == data.size - 1) {
            ivCategory.setImageResource(item!!.category_cover_image.toInt())
        }else{
            ivCategory.loadImage(item!!.category_cover_image, isCircle = true)
        }
        holder.setText(R.id.tv_category_title, item.category_title)
    }
}
