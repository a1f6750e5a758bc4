/*
 * Binds the home-page featured shop cards: a cover sized from the screen width, the shop title,
 * and the iv_x view registered so its taps reach the owning screen's item-child click listener.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * description: 首页优选
 */
class TakeOutHomeSelectAdapter(resLayoutId: Int, data: List<TakeOutHomeEntity.OptimizeBean>?) : BaseQuickAdapter<TakeOutHomeEntity.OptimizeBean, BaseViewHolder>(resLayoutId, data) {

    /**
     * Follows the same cached rule as the invite cards: the width is computed once as (screen
     * width - 42dp) / 2, and the height is scaled by 110/167.
     */
    private var ivWidth=0
    override fun convert(helper: BaseViewHolder, item: TakeOutHomeEntity.OptimizeBean?) {
        helper.apply {
            val iv=getView<ImageView>(R.id.iv_shop)
            if (ivWidth==0) ivWidth=(ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(42f))/2
            iv.setWidthHeight(ivWidth,(ivWidth/167f * 110 ).toInt())
            // Passes radius 0 explicitly instead of relying on loadImage's default.
            iv.loadImage(item!!.shop_cover_image, radius = 0)
            setText(R.id.tv_shop_name,item.shop_title)
            addOnClickListener(R.id.iv_x)
        }
    }
}
