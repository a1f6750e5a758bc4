/*
 * Binds recommended-shop rows on the group home list. convert fills the coupon view, shop cover,
 * name, distance, average cost per person, star rating, score and sales from a
 * GroupHomeRecommendEntity. It then rebuilds the llDescribe container with at most two goods
 * lines, each made by createText, which builds a TextView at runtime with an icon chosen by
 * goods_type. Rows are recycled, so the container is cleared on every bind before lines are added.
 */
package com.norrorel.modulegroup.home.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupHomeRecommendEntity
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.setDrawables

class GroupHomeAdapter : BaseQuickAdapter<GroupHomeRecommendEntity, BaseViewHolder>(R.layout.item_group_home_coupon ) {

    override fun convert(helper: BaseViewHolder, item: GroupHomeRecommendEntity?) {
        if (item == null) return

        helper.itemView.run {

            // The coupon amount is always "0" here. The view is hidden when brokerage is
            // absent.
            val couponView = findViewById<NewCashCouponView>(R.id.ncv_coupon)
            // Visibility is set on every bind, not only hidden. A recycled row that hid the view
            // shows it again when the new item has brokerage.
            couponView.visibility = if (item.sku_brokerage == null) View.GONE else View.VISIBLE
            item.sku_brokerage?.let { cashBack ->
                couponView.setMoney("0", cashBack)
            }

            findViewById<ImageView>(R.id.iv_shop_cover).glideLoad(item.shop_cover_image, radius = ConvertUtils.dp2px(5f))//店铺封面图

            findViewById<TextView>(R.id.tv_shop_name).text = item.shop_title //店铺名字

            findViewById<TextView>(R.id.tv_distance).text  = buildString {
                append(item.shop_distance?.let { it.format(2) })
                append("km")
            }
            findViewById<TextView>(R.id.tv_goods_price).text  =
                "￥ " + item.shop_avg_cost + "/人"
            // setOnClick(false) is called before the mark is set from shop_evaluate_score parsed
            // as a Float, so "4.5" becomes 4.5f.
            findViewById<StarBar>(R.id.starBar).setOnClick(false)
            findViewById<StarBar>(R.id.starBar).setStarMark(item.shop_evaluate_score!!.toFloat())

            findViewById<TextView>(R.id.tvStarScore).text  =item.shop_evaluate_score + "分"

            findViewById<TextView>(R.id.tv_sale_amount).text  = "销量"+item.shop_sale_amount

            // createText only ever adds views, so without this clear a recycled row would keep the
            // previous shop's lines.
            findViewById<LinearLayout>(R.id.llDescribe).removeAllViews()
            item.shop_goods!!.forEachIndexed { index, shopBean ->
                if (index > 1) return@forEachIndexed
                if (shopBean.goods_type != null && shopBean.goods_type == 1) {
                    createText(shopBean.goods_title!!, context.resources.getDrawable(R.mipmap.ic_group_quan), index == 0,findViewById(R.id.llDescribe))
                } else if (shopBean.goods_type != null && shopBean.goods_type == 2) {
                    createText(shopBean.goods_title!!, context.resources.getDrawable(R.mipmap.ic_group_hui), index == 0,findViewById(R.id.llDescribe))
                }
            }
        }

    }

    /**
     * Builds a single-line, end-ellipsized 12sp TextView in color_666666, with the drawable set
     * through setDrawables 5dp from the text, and appends it to paramsView.
     */
    private fun createText(text: String, drawable: Drawable, isMargins: Boolean,paramsView: LinearLayout) {
        val textView = TextView(mContext)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 12f
        textView.setTextColor(mContext.resources.getColor(R.color.color_666666))
        textView.compoundDrawablePadding = ConvertUtils.dp2px(5f)
        textView.text = text
        textView.setDrawables(drawable)
        paramsView.addView(textView)

        // The layout params exist only after addView, which is why the 8dp bottom margin is set
        // afterwards. The cast holds because the parent is a LinearLayout.
        if (isMargins) {
            val params = textView.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, ConvertUtils.dp2px(8f))
            textView.layoutParams = params
        }
    }
}
