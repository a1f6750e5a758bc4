/*
 * Binds each shop entry of a category list into the item_group_home_coupon row: cover, name,
 * distance, average cost per person, star score, sales and coupon amounts. It then adds one text
 * line per goods item. Rows are recycled, so the goods lines are removed and built again from
 * scratch on every bind.
 */
package com.norrorel.modulegroup.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity
import com.xx.baseuilibrary.util.setDrawables

class GroupCategoryAdapter : BaseQuickAdapter<GroupCategoryEntity, BaseViewHolder>(R.layout.item_group_home_coupon) {
    override fun convert(helper: BaseViewHolder, item: GroupCategoryEntity?) {
        if (item == null) return
        val itemView = helper.itemView
        itemView.run {
            findViewById<ImageView>(R.id.iv_shop_cover).glideLoad(item.shop_cover_image, radius = ConvertUtils.dp2px(5f))
            findViewById<TextView>(R.id.tv_shop_name).text = item.shop_title
            // Distance is converted to Float and shown with two fraction digits, followed by km.
            findViewById<TextView>(R.id.tv_distance).text = "${NumberUtils.format(item.shop_distance.toFloat(), 2, true)}km"
            findViewById<TextView>(R.id.tv_goods_price).text = "￥ ${item.shop_avg_cost}/人"

            findViewById<StarBar>(R.id.starBar).setOnClick(false)
            // The score is a string. A null value fails at !!. The same string feeds both the
            // stars and the label, so "4.5" gives 4.5 stars and the text 4.5分.
            findViewById<StarBar>(R.id.starBar).setStarMark(item.shop_evaluate_score!!.toFloat())
            findViewById<TextView>(R.id.tvStarScore).text = item.shop_evaluate_score + "分"

            findViewById<TextView>(R.id.tv_sale_amount).text = "销量" + item.shop_sale_amount
            findViewById<NewCashCouponView>(R.id.ncv_coupon).setMoney(item.sku_coupon, item.sku_brokerage)

            // Clearing first matters because a recycled row still holds the goods lines of the
            // shop it showed before; without this they would pile up.
            findViewById<LinearLayout>(R.id.llDescribe).removeAllViews()
            // 商品列表
            item.shop_goods.forEachIndexed { position, good ->
                TextView(context).apply {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 12f
                    setTextColor(context.resources.getColor(R.color.color_666666))
                    compoundDrawablePadding = ConvertUtils.dp2px(5f)
                    text = good.goods_title
                    // goods_type 1 gets the quan icon; every other value, including unknown ones,
                    // gets the hui icon.
                    if (good.goods_type == 1){
                        setDrawables(context.resources.getDrawable(R.mipmap.ic_group_quan))
                    } else {
                        setDrawables(context.resources.getDrawable(R.mipmap.ic_group_hui))
                    }
                    // The view is added before its margins change because addView gives it
                    // LinearLayout params; until then layoutParams is null and the cast would
                    // fail. Only the first line gets the 6dp bottom gap.
                    itemView.findViewById<LinearLayout>(R.id.llDescribe).addView(this)
                    if (position == 0) {
                        val layoutParams: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                        layoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(6f))
                        setLayoutParams(layoutParams)
                    }
                }
            }
        }
    }
}
