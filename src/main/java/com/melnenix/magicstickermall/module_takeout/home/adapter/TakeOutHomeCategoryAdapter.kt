/*
 * Binds each home-page category menu entry by loading its cover into iv_category and writing its
 * title into tv_category_title. It holds no state of its own.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * description: 外卖首页分类
 */
class TakeOutHomeCategoryAdapter(resLayoutId: Int, data: List<TakeOutHomeEntity.MenuBean>?)
    : BaseQuickAdapter<TakeOutHomeEntity.MenuBean, BaseViewHolder>(resLayoutId, data) {

    /**
     * The non-null assertion on the first use of item covers the later title access, so entries
     * must never be null.
     */
    override fun convert(helper: BaseViewHolder, item: TakeOutHomeEntity.MenuBean?) {
        helper.apply {
            val iv = getView<ImageView>(R.id.iv_category)
            iv.loadImage(item!!.cover)

            setText(R.id.tv_category_title, item.title)
        }
    }
}
