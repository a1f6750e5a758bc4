/*
 * Binds recommended goods into a row holding the image and the title. The image tap is not handled
 * here: it is registered as a child click for the screen that owns the adapter.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.RecommendGoods

class ShopDetailsRecommendGoodsAdapter : BaseQuickAdapter<RecommendGoods, BaseViewHolder>(R.layout.item_recommend_goods) {

    override fun convert(helper: BaseViewHolder?, item: RecommendGoods?) {
        // If either argument is null, nothing is bound and the recycled row keeps its earlier
        // content.
        if (helper != null && item != null) {
            helper.itemView.run {
                findViewById<ImageView>(R.id.ivImage).glideLoad(item.goods_image,radius = ConvertUtils.dp2px(2.5f))
                findViewById<TextView>(R.id.tvTitle).text = item.goods_title
                // Registering the image lets the owner's item child click listener receive taps on
                // it.
                helper.addOnClickListener(R.id.ivImage)
            }
        }
    }
}
