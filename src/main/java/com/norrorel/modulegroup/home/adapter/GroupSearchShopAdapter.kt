/*
 * Binds mixed search results into four row layouts, picked by item view type: 1 voucher, 2 goods
 * package, 3 ordering food and 4 shop. The types are registered in the init block. The base
 * adapter calls convert for each row with its GroupSearchEntity. Each branch reads the matching
 * list (mostly its first entry) plus the shop data, and fills in the cover, sales count, title,
 * prices and the coupon/brokerage view. Every branch dereferences item with !!, so a null item
 * throws.
 */
package com.norrorel.modulegroup.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupSearchEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.setDrawables

/**
 * The entity's item type, reported to the multi-item base class, decides which branch of convert
 * runs and which layout from init is inflated.
 */
class GroupSearchShopAdapter(data: List<GroupSearchEntity>?) :
    BaseMultiItemQuickAdapter<GroupSearchEntity, BaseViewHolder>(data) {
    /**
     * Finds every view by id on each bind and writes all of its fields. A recycled row therefore
     * shows only what this item sets.
     */
    override fun convert(helper: BaseViewHolder, item: GroupSearchEntity?) {
        val itemView = helper.itemView
        when (helper.itemViewType) {
            // goods package
            2 -> {
                // With no packages the row returns without binding anything, because the lines
                // below read index 0.
                if (item!!.goods_package_list.isEmpty()) return
                // Uses the first image of the first package. If that entry is null, the shop's
                // cover image is used instead.
                itemView.findViewById<ImageView>(R.id.iv_goods_cover).glideLoad(
                    item!!.goods_package_list[0].goods_image[0] ?: item.shop.shop_cover_image,
                    radius = 5
                )
                // The text is the sales label followed by the package's total sale amount.
                itemView.findViewById<TextView>(R.id.tv_goods_sale).text =
                    "销量${item.goods_package_list[0].total_sale_amount}"
                if (item.goods_package_list.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_goods_name).text =
                        item.shop.shop_title + "—" + item.goods_package_list[0].goods_title
                    itemView.findViewById<TextView>(R.id.tv_goods_old_price).apply {
                        text = "￥" + item.goods_package_list[0].goods_market_price
                        centerLine()
                    }
                    itemView.findViewById<TextView>(R.id.tv_goods_price).text =
                        "￥" + item.goods_package_list[0].goods_sale_price
                    // A goods_pink_status of 1 shows the flag; any other value hides it with GONE,
                    // so the row does not keep the space.
                    if (item.goods_package_list[0].goods_pink_status == 1) {
                        itemView.findViewById<TextView>(R.id.tvPinkFlag).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<TextView>(R.id.tvPinkFlag).visibility = View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.tv_describe).text =
                        item.goods_package_list[0].goods_subtitle

                    // Passes the first package's coupon and brokerage amounts to the cash-coupon
                    // widget.
                    itemView.findViewById<NewCashCouponView>(R.id.ncv_group_search_goods)
                        .setMoney(
                            item.goods_package_list[0].sku_coupon,
                            item.goods_package_list[0].sku_brokerage
                        )
                }

            }
            // voucher
            1 -> {
                // The shop cover is loaded before the empty check below, so it is set even when
                // the voucher list is empty.
                itemView.findViewById<ImageView>(R.id.ivCouponIcon)
                    .glideLoad(item!!.shop.shop_cover_image, radius = 5)
                if (item.goods_voucher_list.isEmpty()) return
                itemView.findViewById<TextView>(R.id.tv_coupon_sale).text =
                    "销量${item.goods_voucher_list[0].total_sale_amount}"
                if (item.goods_voucher_list.isNotEmpty()) {
                    helper.setText(
                        R.id.tv_shop_name,
                        item.shop.shop_title + "-" + item.goods_voucher_list[0].goods_title
                    )
                    helper.setText(
                        R.id.tv_coupon_describe,
                        item.goods_voucher_list[0].goods_title
                    )
                    // Builds a single line from the voucher's rules. For example, limit_amount 2,
                    // use_scope 1 and once_limit 1 give "限购2张，全场可用,单次可使用1张".
                    val limit_amount = item.goods_voucher_list[0].limit_amount
                    val once_limit = item.goods_voucher_list[0].once_limit
                    val use_scope: String
                    // A use_scope of 1 picks the store-wide wording; every other value picks the
                    // partial-goods wording.
                    if (item.goods_voucher_list[0].use_scope == 1) {
                        use_scope = "全场可用"
                    } else {
                        use_scope = "部分商品可用"
                    }
                    // Replaces the voucher title that was written to this same view a few lines
                    // above.
                    itemView.findViewById<TextView>(R.id.tv_coupon_describe).text =
                        "限购" + limit_amount + "张，" + use_scope + ",单次可使用" + once_limit + "张"
                    helper.setText(
                        R.id.tv_goods_price,
                        "￥" + item.goods_voucher_list[0].goods_sale_price
                    )
                    // The discount text follows the flag: a pink_discount of 8.5 shows "8.5折" when
                    // the flag is on, and single_discount is shown otherwise.
                    if (item.goods_voucher_list[0].goods_pink_status == 1) {
                        itemView.findViewById<TextView>(R.id.tvCouponPinkFlag).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_goods_old_price).text =
                            item.goods_voucher_list[0].pink_discount.toString() + "折"
                    } else {
                        itemView.findViewById<TextView>(R.id.tvCouponPinkFlag).visibility =
                            View.GONE
                        itemView.findViewById<TextView>(R.id.tv_goods_old_price).text =
                            item.goods_voucher_list[0].single_discount.toString() + "折"
                    }
                    // Fills the coupon widget from the first voucher, just as the package row does
                    // from its first package.
                    itemView.findViewById<NewCashCouponView>(R.id.ncv_group_search_coupon)
                        .setMoney(
                            item.goods_voucher_list[0].sku_coupon,
                            item.goods_voucher_list[0].sku_brokerage
                        )
                }
            }
            // shop
            4 -> {
                // Unlike the other rows, this radius is first converted from 2.5 dp to pixels.
                itemView.findViewById<ImageView>(R.id.iv_shop_cover).glideLoad(
                    item!!.shop.shop_cover_image,
                    radius = ConvertUtils.dp2px(2.5f)
                )
                itemView.findViewById<TextView>(R.id.tv_shop_sale_amount).text =
                    "销量${item.shop.shop_total_sale_amount}"
                helper.setText(R.id.tv_shop_name, item.shop.shop_title)
                // The distance is passed through format(2) and then "km" is appended.
                helper.setText(R.id.tv_distance, item.shop.shop_distance.format(2) + "km")
                val starBar = helper.getView<StarBar>(R.id.starBar)
                // shop_evaluate_score is parsed to a float for the star widget, and the same value
                // is shown as text below with "分" appended.
                starBar.setStarMark(item.shop.shop_evaluate_score.toFloat())
                // Passes false to the star bar's setOnClick, so the rating is only displayed.
                starBar.setOnClick(false)
                helper.setText(R.id.tv_grade, item.shop.shop_evaluate_score + "分")
                itemView.findViewById<TextView>(R.id.tv_goods_price).text =
                    "￥" + item.shop.shop_avg_cost + "/人"
                // The coupon widget is shown only when the shop has at least one package, and it
                // uses that first package's amounts.
                if (item.goods_package_list.size > 0) {
                    itemView.findViewById<NewCashCouponView>(R.id.ncv_coupon).visibility = View.VISIBLE
                    itemView.findViewById<NewCashCouponView>(R.id.ncv_coupon).setMoney(
                        item.goods_package_list[0].sku_coupon,
                        item.goods_package_list[0].sku_brokerage
                    )
                } else {
                    itemView.findViewById<NewCashCouponView>(R.id.ncv_coupon).visibility = View.GONE
                }

                // Holds the dynamically built one-line summaries under the shop row.
                val llDescribe = itemView.findViewById<LinearLayout>(R.id.llDescribe)
                // Clearing first is needed because rows are recycled. Without it, every bind would
                // append more text views.
                llDescribe.removeAllViews()
                // Adds at most one voucher line, and always before the package line.
                if (item.goods_voucher_list.isNotEmpty() ) {
                    val voucherText = TextView(itemView.context)
                    voucherText.maxLines = 1
                    voucherText.ellipsize = TextUtils.TruncateAt.END
                    voucherText.textSize = 12f
                    voucherText.setTextColor(itemView.context.resources.getColor(R.color.color_666666))
                    voucherText.compoundDrawablePadding = ConvertUtils.dp2px(5f)
                    // Takes the last voucher's title, while the other rows use index 0.
                    voucherText.text =
                        item.goods_voucher_list[item.goods_voucher_list.lastIndex].goods_title
                    voucherText.setDrawables(
                        drawableLeft = itemView.context.resources.getDrawable(R.mipmap.ic_group_quan)
                    )
                    llDescribe.addView(voucherText)
                    // The cast works only after addView, when the LinearLayout has assigned its
                    // own LayoutParams to the child.
                    val layoutParams: LinearLayout.LayoutParams =
                        voucherText.layoutParams as LinearLayout.LayoutParams
                    // A 6 dp bottom margin separates the voucher line from the package line that
                    // may follow.
                    layoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(6f))
                    voucherText.setLayoutParams(layoutParams)
                }
                if (item.goods_package_list.isNotEmpty()) {
                    val packageText = TextView(itemView.context)
                    packageText.maxLines = 1
                    packageText.ellipsize = TextUtils.TruncateAt.END
                    packageText.textSize = 12f
                    packageText.setTextColor(itemView.context.resources.getColor(R.color.color_666666))
                    packageText.compoundDrawablePadding = ConvertUtils.dp2px(5f)
                    // Uses the last package's title, styled like the voucher line but with its own
                    // left icon and no extra margin.
                    packageText.text =
                        item.goods_package_list[item.goods_package_list.lastIndex].goods_title
                    packageText.setDrawables(
                        drawableLeft = itemView.context.resources.getDrawable(R.mipmap.ic_group_hui)
                    )
                    llDescribe.addView(packageText)
                }
            }
            // ordering food
            3 -> {
                // Returns without binding when the food list is null or empty, because index 0 is
                // read below.
                if (item!!.goods_ordering_food_list.isNullOrEmpty()) return
                // Falls back to the shop cover when the first dish has no image.
                itemView.findViewById<ImageView>(R.id.ivOrder).glideLoad(
                    item.goods_ordering_food_list[0].goods_image ?: item.shop.shop_cover_image,
                    radius = 5
                )
                itemView.findViewById<TextView>(R.id.tv_order_sale).text =
                    "销量${item.goods_ordering_food_list[0].total_sale_amount}"
                itemView.findViewById<TextView>(R.id.tv_order_shop_name).text =
                    item.shop.shop_title + "-" + item.goods_ordering_food_list[0].goods_title
                // The price shown is the dish's market price.
                itemView.findViewById<TextView>(R.id.tv_order_goods_price).text =
                    "￥" + item.goods_ordering_food_list[0].market_price
                itemView.findViewById<NewCashCouponView>(R.id.ncv_group_search_order).setMoney(
                    item.goods_ordering_food_list[0].sku_coupon,
                    item.goods_ordering_food_list[0].sku_brokerage
                )
            }
        }
    }

    /**
     * Maps each item type to its layout, so convert's when-branches and these four registrations
     * must use the same numbers.
     */
    init {
        addItemType(2, R.layout.item_group_search_goods)
        addItemType(1, R.layout.item_group_search_coupon)
        addItemType(4, R.layout.item_group_search_shop)
        addItemType(3, R.layout.item_group_search_order)
    }
}
