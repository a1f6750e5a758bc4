/*
 * Binds search-result shops into three row layouts, chosen by the view type each entity reports to
 * the multi-item base adapter: takeout (1), mall (2) and group-buy (3). convert switches on the
 * holder's view type and fills the matching layout. The takeout and mall branches attach a nested
 * list driven by one of the adapters declared inside this class. The group branch builds up to two
 * description rows through createText. Rows are recycled, so each branch replaces or clears its
 * nested views on every bind.
 */
package com.norrorel.modulemain.home.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.StarsView
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.MainSearchEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setDrawables
import java.math.BigDecimal

class MainSearchShopAdapter(data: List<MainSearchEntity>?) : BaseMultiItemQuickAdapter<MainSearchEntity, BaseViewHolder>(data) {

    init {
        // The keys here must match the values the entities return as their item type; a type with
        // no registered layout has no row to inflate.
        addItemType(1, R.layout.item_main_takeout_shop)
        addItemType(2, R.layout.item_main_mall_shop)
        addItemType(3, R.layout.item_main_group_shop)
    }

    override fun convert(helper: BaseViewHolder, item: MainSearchEntity?) {
        when (helper.itemViewType) {
            1 -> {
                val iv_shop_cover = helper.getView<ImageView>(R.id.iv_shop)
                // Items are assumed non-null; the !! throws if the list holds a null entry.
                iv_shop_cover.loadImage(item!!.shop_cover_image)
                helper.setText(R.id.tv_goods_name, item.shop_title)
                helper.setText(R.id.tv_grade, item.shop_composite_evaluate_score + "分")
                helper.setText(R.id.tv_scale, "销量" + item.shop_month_sale_amount + "份")
                // The distance is rounded half-up to two decimals and then turned into a double,
                // which drops trailing zeros: 1.236 shows as 1.24km and 2.5 shows as 2.5km, not
                // 2.50km.
                helper.setText(R.id.tv_distance, "${
                    BigDecimal(item.shop_distance).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }km")
                // A delivery price that parses to zero switches the description to the
                // free-delivery wording instead of listing a delivery fee.
                if (item.shop_delivery_price.toDouble() == 0.00) {
                    helper.setText(R.id.tv_describe, "起送¥${item.shop_delivery_order_amount} 免配送费 人均¥${item.shop_avg_cost}")
                } else {
                    helper.setText(R.id.tv_describe, "起送¥${item.shop_delivery_order_amount} 配送¥${item.shop_delivery_price} 人均¥${item.shop_avg_cost}")
                }

                val recShopInTagsL = helper.getView<RecyclerView>(R.id.rec_shop_in_tags)
                // A new layout manager and tag adapter are set on every bind so a recycled row
                // never keeps the previous shop's tags; flexbox lets the tags wrap onto several
                // lines.
                recShopInTagsL.layoutManager = FlexboxLayoutManager(mContext)
                recShopInTagsL.adapter = NearbyInfoTagsAdapter(R.layout.item_main_take_out_shop_tag, item.shop_tag)
            }
            2 -> {
                val iv_shop_cover = helper.getView<ImageView>(R.id.iv_shop_cover)
                iv_shop_cover.loadImage(item!!.shop_cover_image, radius = 5)

                helper.setText(R.id.tv_goods_num, "共" + item.shop_goods_amount + "件商品")
                helper.setText(R.id.tv_shop_name, item.shop_title)

                val ncvItemMainMallShop = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_item_main_mall_shop)
                // The first amount is always "0" here, and a null brokerage falls back to "0.00".
                ncvItemMainMallShop.setMoney("0", item.sku_brokerage ?: "0.00")

                val recGoodsCover = helper.getView<RecyclerView>(R.id.rec_goods_cover)
                // Goods covers are laid out three to a row.
                recGoodsCover.layoutManager = GridLayoutManager(mContext, 3)
                recGoodsCover.adapter = MallGoodsCoverAdapter(R.layout.item_main_mall_goods_cover, item.goods_data)
            }
            3 -> {
                val iv_shop_cover = helper.getView<ImageView>(R.id.iv_shop_cover)
                iv_shop_cover.loadImage(item!!.shop_cover_image, radius = 5)
                helper.setText(R.id.tv_sale_amount, "销量" + item.shop_sale_amount)
                helper.setText(R.id.tv_shop_name, item.shop_title)
                val starBar = helper.getView<StarsView>(R.id.starBar)
                starBar.setIsOnClick(false)
                // The score is parsed and then truncated, so "4.8" lights four stars, while the
                // text beside it still shows 4.8.
                starBar.setStar(item.shop_composite_evaluate_score.toDouble().toInt())
                helper.setText(R.id.tv_grade, "${item.shop_composite_evaluate_score}分")
                val convertView = helper.itemView
                helper.setText(R.id.tvPersonMoney, "￥${item.shop_avg_cost}/人")

                val llDescribe = convertView.findViewById<LinearLayout>(R.id.llDescribe)
                // Clearing is needed because createText only adds views; without it, a recycled
                // row would pile up description lines from earlier shops.
                llDescribe.removeAllViews()
                var text: String
                var drawable: Drawable

                // only the first two goods are listed
                for ((keyWordCount, value) in item.goods_data.withIndex()) {
                    if (keyWordCount > 1) {
                        break
                    }

                    // Only goods types 1 and 2 get a line, each with its own icon. Other types are
                    // skipped but still use up one of the two indexes, so a shop whose first two
                    // goods are of another type shows no description.
                    if (value.goods_type.toInt() == 1) {
                        text = value.goods_title
                        drawable = convertView.context.resources.getDrawable(R.mipmap.ic_group_quan)
                        // Only the first line gets the bottom margin, which spaces it from the
                        // second line.
                        createText(text, drawable, keyWordCount == 0, convertView.findViewById(R.id.llDescribe))
                    } else if (value.goods_type.toInt() == 2) {
                        text = value.goods_title
                        drawable = convertView.context.resources.getDrawable(R.mipmap.ic_group_hui)
                        createText(text, drawable, keyWordCount == 0, convertView.findViewById(R.id.llDescribe))
                    }
                }
                val ncvMainGroupShop = convertView.findViewById<NewCashCouponView>(R.id.ncv_main_group_shop)
                ncvMainGroupShop.setMoney("0", item.sku_brokerage)

            }
        }
    }

    /**
     * Builds one grey, 12sp, single-line description row that is cut with an ellipsis, carries the
     * given icon, and is appended to paramsView.
     */
    private fun createText(text: String, drawable: Drawable, isMargins: Boolean, paramsView: LinearLayout) {
        val textView = TextView(mContext)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 12f
        textView.setTextColor(mContext.resources.getColor(R.color.color_666666))
        textView.compoundDrawablePadding = ConvertUtils.dp2px(5f)
        textView.text = text
        textView.setDrawables(drawable)
        // The view is added before its params are read, because LinearLayout assigns
        // LinearLayout.LayoutParams on addView; reading them earlier would give null and the cast
        // would fail.
        paramsView.addView(textView)
        if (isMargins) {
            var parames = textView.layoutParams as LinearLayout.LayoutParams
            parames.setMargins(0, 0, 0, ConvertUtils.dp2px(10f))
            textView.layoutParams = parames
        }
    }

    class GroupSearchShopCouponTagAdapter(resLayoutId: Int, data: List<MainSearchEntity.GoodsDataBean>?) : BaseQuickAdapter<MainSearchEntity.GoodsDataBean, BaseViewHolder>(resLayoutId, data) {

        override fun convert(helper: BaseViewHolder, item: MainSearchEntity.GoodsDataBean?) {
            // Each goods entry shows only its title as the coupon description.
            helper.setText(R.id.tv_coupon_describe, item!!.goods_title)
        }
    }

    class NearbyInfoTagsAdapter(resLayoutId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

        override fun convert(helper: BaseViewHolder, item: String?) {
            // One tag string fills each tag cell.
            helper.setText(R.id.tv_shop_long_tag, item!!)
        }
    }

    class MallGoodsCoverAdapter(resLayoutId: Int, data: List<MainSearchEntity.GoodsDataBean>?) : BaseQuickAdapter<MainSearchEntity.GoodsDataBean, BaseViewHolder>(resLayoutId, data) {
        override fun convert(helper: BaseViewHolder, item: MainSearchEntity.GoodsDataBean?) {
            val iv_goods_cover = helper.getView<ImageView>(R.id.iv_goods_cover)
            // The cover field holds a comma-separated list and only its first entry is loaded:
            // "a.jpg,b.jpg" loads "a.jpg".
            iv_goods_cover.loadImage(item!!.goods_cover_image.split(",")[0], radius = 5)

            val ncvMainMallGoodsCover = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_main_mall_goods_cover)
            // Null coupon and brokerage values fall back to "0" and "0.00".
            ncvMainMallGoodsCover.setMoney(item.sku_coupon ?: "0", item.sku_brokerage ?: "0.00")
        }
    }
}
