/*
 * Binds search-result rows to a RecyclerView, choosing a layout from each entity's item-type code
 * and filling it from the entity and the first entry of its goods_data. The init block maps eight
 * type codes to layouts, and convert switches on the holder's view type, so the two must use the
 * same codes. Each branch writes titles, prices, sales-count labels, a cover image and the coupon
 * and brokerage amounts of a NewCashCouponView. Discount labels and a flag view are shown or
 * hidden from a goods_pink_status value.
 */
package com.norrorel.modulemain.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.MainSearchEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

class MainSearchGoodsAdapter(data: List<MainSearchEntity>?) :
    BaseMultiItemQuickAdapter<MainSearchEntity, BaseViewHolder>(data) {
    /**
     * Each code maps to one layout; the item-type code reported by a MainSearchEntity decides
     * which layout is inflated for its row.
     */
    init {
        addItemType(1, R.layout.item_main_takeout_shop)
        addItemType(3, R.layout.item_main_group_shop)//本地商家商品
        addItemType(2, R.layout.item_main_mall_goods)//商城商品商品
        addItemType(4, R.layout.item_main_group_coupon)//本地代金劵商品
        addItemType(5, R.layout.item_main_group_goods)//本地商品
        addItemType(6, R.layout.item_main_group_abroad)//海购
        addItemType(7, R.layout.item_main_group_order)
        addItemType(8, R.layout.item_main_new_mall_goods)
    }

    /**
     * Every branch force-unwraps item and reads goods_data[0].
     */
    override fun convert(helper: BaseViewHolder, item: MainSearchEntity?) {
        when (helper.itemViewType) {

            // Types 8 and 2 share a branch and split again on the view type. Type 2 loads the
            // first comma-separated cover URL and sets a price-tip line. Type 8 passes the whole
            // cover string and uses a density-converted radius.
            8, 2 -> {
                if (helper.itemViewType == 2) {
                    val goods = item!!.goods_data[0]
                    // The split keeps the part before the first comma, so "a.jpg,b.jpg" gives
                    // "a.jpg", and a string with no comma is used whole.
                    helper.getView<ImageView>(R.id.iv_goods_cover).loadImage(
                        goods.goods_cover_image.split(",")[0],
                        radius = 5
                    )
                    helper.setText(R.id.tv_goods_name, goods.goods_title)
                    helper.setText(R.id.tv_describe, goods.goods_subtitle)
                    helper.setText(R.id.tv_goods_price, goods.goods_sale_price)
                    // The sales label is joined straight to the number, for example "销量12", while
                    // the type-8 branch puts a space before it.
                    helper.setText(R.id.tv_scale, "销量" + goods.goods_sale_amount)

                    // setMoney takes the SKU coupon amount first and the brokerage second; every
                    // branch passes them in this order.
                    helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_mall_goods)
                        .setMoney(goods.sku_coupon, goods.sku_brokerage)

                    helper.itemView.findViewById<TextView>(R.id.txt_mall_tip).text = goods.price_tips
                } else {
                    val bean = item!!.goods_data[0]
                    // The radius is 2.5dp converted to pixels, while the type-2, 4, 6 and 7
                    // branches pass a raw 5.
                    helper.itemView.findViewById<ImageView>(R.id.iv_goods_cover).glideLoad(
                        bean.goods_cover_image, radius = ConvertUtils.dp2px(2.5f)
                    )
                    helper.itemView.findViewById<TextView>(R.id.tv_goods_name).text =
                        bean.goods_title
                    helper.itemView.findViewById<TextView>(R.id.tv_goods_price).text =
                        bean.goods_sale_price
                    helper.itemView.findViewById<TextView>(R.id.tv_scale).text =
                        "销量 ${bean.goods_sale_amount}"

                    helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_new_mall_goods)
                        .setMoney(bean.sku_coupon, bean.sku_brokerage)
                }
            }

            4 -> {
                // The shop title and the first goods title are joined with a hyphen. The cover
                // below comes from the shop image, not from the goods.
                helper.setText(R.id.tv_shop_name, "${item!!.shop_title}-${item.goods_data[0].goods_title}")
                val bean = item.goods_data[0]
                helper.itemView.findViewById<ImageView>(R.id.iv_coupon_cover).glideLoad(
                    item.shop_cover_image, radius = 5
                )
                helper.setText(R.id.tv_coupon_sale, "销量${bean.goods_sale_amount}")
                helper.setText(
                    R.id.tv_coupon_describe,
                    "限购${bean.limit_amount}张、${if (bean.use_scope == "1") "全场通用" else "部分商品可用"}、单次可使用${bean.once_limit}张"
                )
                helper.setText(R.id.tv_goods_price, "￥${bean.goods_sale_price}")

                // Here the pink status is read from the entity. A value of 0 shows the single
                // discount and hides tvFlagPink. Any other value shows the pink discount and the
                // flag.
                if (item.goods_pink_status == 0) {
                    helper.setText(R.id.tv_coupon_flag, "${bean.single_discount}折")
                    helper.setGone(R.id.tvFlagPink, true)
                } else {
                    helper.setGone(R.id.tvFlagPink, false)
                    helper.setText(R.id.tv_coupon_flag, "${bean.pink_discount}折")
                }

                helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_group_coupon)
                    .setMoney(bean.sku_coupon, bean.sku_brokerage)
            }

            5 -> {
                helper.setText(R.id.tv_goods_name, "${item!!.shop_title}-${item.goods_data[0].goods_title}")
                helper.setText(R.id.tv_goods_sale_amount, "销量${item.goods_data[0].goods_sale_amount}")
                helper.setText(R.id.tv_describe, item.goods_data[0].goods_detail)

                // The cover is the first element of goods_detail_image, not goods_cover_image.
                helper.itemView.findViewById<ImageView>(R.id.iv_goods_cover).glideLoad(
                    item.goods_data[0].goods_detail_image[0],
                    radius = ConvertUtils.dp2px(2.5f)
                )
                helper.itemView.findViewById<TextView>(R.id.tv_goods_old_price).text =
                    "￥${item.goods_data[0].goods_market_price}"
                helper.itemView.findViewById<TextView>(R.id.tv_goods_old_price).centerLine()

                // The check here is == 1, while type 4 checks == 0, so a status such as 2 shows
                // the pink discount for type 4 but the single discount for type 5. Both paths set
                // the same sale price.
                if (item.goods_pink_status == 1) {
                    helper.itemView.findViewById<TextView>(R.id.tv_goods_price).text =
                        "￥${item.goods_data[0].goods_sale_price}"
                    helper.setText(R.id.tv_coupon_flag, "${item.goods_data[0].pink_discount}折")
                    helper.setGone(R.id.tvFlagPink, false)
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tv_goods_price).text =
                        "￥${item.goods_data[0].goods_sale_price}"
                    helper.setGone(R.id.tvFlagPink, true)

                    helper.setText(R.id.tv_coupon_flag, "${item.goods_data[0].single_discount}折")
                }

                helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_group_goods).setMoney(
                    item.goods_data[0].sku_coupon, item.goods_data[0].sku_brokerage
                )
            }
            6 -> {
                // On null or empty goods_data the row is returned unbound, so its views keep
                // whatever they held before.
                if (item!!.goods_data.isNullOrEmpty()) return
                helper.itemView.findViewById<ImageView>(R.id.iv_abroad_goods_cover).glideLoad(
                    item.goods_data[0].goods_cover_image, radius = 5
                )
                helper.itemView.findViewById<TextView>(R.id.tv_abroad_goods_name).text =
                    item.goods_data[0].goods_title
                helper.itemView.findViewById<TextView>(R.id.tv_abroad_goods_price).text =
                    "￥${item.goods_data[0].goods_sale_price}"
                helper.itemView.findViewById<TextView>(R.id.tv_abroad_goods_number).text =
                    "销量${item.goods_data[0].goods_sale_amount}"

                helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_group_abroad)
                    .setMoney(
                        item.goods_data[0].sku_coupon,
                        item.goods_data[0].sku_brokerage
                    )

                // The price tip comes from the first goods entry, as the type-2 branch does.
                helper.itemView.findViewById<TextView>(R.id.txt_abroad_tip).text =
                    item.goods_data[0].price_tips

            }
            7 -> {
                // This uses the same empty-data guard as type 6.
                if (item!!.goods_data.isNullOrEmpty()) return
                helper.itemView.findViewById<TextView>(R.id.tv_sale_group_order_amount).text =
                    "销量${item.goods_data[0].goods_sale_amount}"
                helper.itemView.findViewById<ImageView>(R.id.iv_order_goods_cover).glideLoad(
                    item.goods_data[0].goods_cover_image,
                    radius = 5
                )
                helper.itemView.findViewById<TextView>(R.id.tv_order_goods_name).text =
                    "${item.shop_title}-${item.goods_data[0].goods_title}"
                // This type shows the market price in the price field, where the other types show
                // the sale price.
                helper.itemView.findViewById<TextView>(R.id.tv_order_goods_price).text =
                    "￥${item.goods_data[0].goods_market_price}"

                helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_group_order)
                    .setMoney(
                        item.goods_data[0].sku_coupon,
                        item.goods_data[0].sku_brokerage
                    )
                // The discount text is always written. Its visibility then depends on
                // goods_pink_status of the goods entry, not of the entity: 0 hides it and any
                // other value shows it.
                helper.itemView.findViewById<TextView>(R.id.txt_group_sale).text =
                    "${item.goods_data[0].single_discount}折"

                if (item.goods_data[0].goods_pink_status == 0) {
                    helper.itemView.findViewById<TextView>(R.id.txt_group_sale).visibility = View.GONE
                } else {
                    helper.itemView.findViewById<TextView>(R.id.txt_group_sale).visibility = View.VISIBLE
                }

            }

        }

    }
}
