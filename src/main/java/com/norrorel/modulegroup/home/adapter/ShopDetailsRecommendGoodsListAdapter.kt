/*
 * Binds recommended goods in list form, with image, title and like count. The like background and
 * text colour follow the item's is_praise value. The image and the like area are registered as
 * child click targets, so taps go to the screen that owns the adapter.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.RecommendGoods

class ShopDetailsRecommendGoodsListAdapter : BaseQuickAdapter<RecommendGoods, BaseViewHolder>(R.layout.item_recommend_goods_list) {

    override fun convert(helper: BaseViewHolder?, item: RecommendGoods?) {
        if (helper != null && item != null) {
            helper.itemView.run {
                findViewById<ImageView>(R.id.ivImage).glideLoad(item.goods_image,radius = ConvertUtils.dp2px(2.5f))
                findViewById<TextView>(R.id.tvTitle).text = item.goods_title
                findViewById<TextView>(R.id.tvLikeNumber).text = item.praise_num.toString()

                // Only 0 shows the unliked icon and grey count; any other value, such as 1, shows
                // the liked icon with black text.
                if (item.is_praise == 0) {
                    findViewById<RelativeLayout>(R.id.rlLike).setBackgroundResource(R.mipmap.ic_un_goods)
                    findViewById<TextView>(R.id.tvLikeNumber).setTextColor(context.resources.getColor(R.color.color_666666))
                }else {
                    findViewById<RelativeLayout>(R.id.rlLike).setBackgroundResource(R.mipmap.ic_goods)
                    findViewById<TextView>(R.id.tvLikeNumber).setTextColor(context.resources.getColor(R.color.color_000000))
                }
                // This adapter only redraws from is_praise and praise_num, so a like shows only
                // after the item changes and the row is bound again.
                helper.addOnClickListener(R.id.rlLike,R.id.ivImage)

            }
        }
    }
}
