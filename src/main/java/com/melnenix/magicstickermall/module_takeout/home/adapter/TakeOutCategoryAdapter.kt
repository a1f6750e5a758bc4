/*
 * Binds each shop entry of a takeout category list into a row and fills its views. The rows show
 * the cover, title, score, sales, distance, delivery time, a fee line, a per-person price, a
 * wrapping tag list and closed and delivery badges. Every branch sets visibility explicitly,
 * because BaseQuickAdapter reuses holders and a recycled row would otherwise keep the state of its
 * previous shop. The nested NearbyInfoTagsAdapter is built anew on every bind from that shop's
 * shop_tags.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.MyAppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCategoryEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

import java.math.BigDecimal

/**
 * @desc 外卖商家分类适配器
 */
class TakeOutCategoryAdapter(resLayoutId: Int, data: List<TakeOutCategoryEntity.CategoryShopBean>?)
    : BaseQuickAdapter<TakeOutCategoryEntity.CategoryShopBean, BaseViewHolder>(resLayoutId, data) {


    /**
     * Called for each visible position; every view in the row is overwritten here.
     */
    override fun convert(helper: BaseViewHolder, item: TakeOutCategoryEntity.CategoryShopBean?) {
        // A null item throws here instead of leaving the row half-bound.
        item!!.let { data ->
            helper.getView<ImageView>(R.id.iv_shop).loadImage(data.shop_cover_image)
            helper.setText(R.id.tv_goods_name, data.shop_title)
            helper.setText(R.id.tv_grade, "${data.composite_evaluate_score}分")
            helper.setText(R.id.tv_scale, "销量${data.sale_amount}份")
            var distance = "${BigDecimal(data.distance).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}"
            helper.setText(R.id.tv_distance, "${distance}km")
            helper.setText(R.id.tv_time, "${data.delivery_estimated_time}分钟")
            var tvOldDeliveryPrice = helper.getView<TextView>(R.id.tv_old_delivery_price)
            // The centerLine styling is applied on every bind, even when the view ends up hidden,
            // so reused rows always carry it.
            tvOldDeliveryPrice.centerLine()
            // There are three fee cases. A fee parsing to 0.0 (e.g. "0.00") means free delivery.
            // An is_delivery_discount of "0" shows the normal fee. Any other flag value shows the
            // discounted fee, with the original price beside it.
            if (data.delivery_price.toDouble() == 0.0) {
                tvOldDeliveryPrice.visibility = View.GONE
                helper.setText(R.id.tv_describe, "起送\u00a5${data.delivery_order_amount}  免配送费")
            } else {
                if (data.is_delivery_discount == "0") {
                    tvOldDeliveryPrice.visibility = View.GONE
                    helper.setText(R.id.tv_describe, "起送\u00a5${data.delivery_order_amount}  配送\u00a5${data.delivery_price}")
                } else {
                    tvOldDeliveryPrice.visibility = View.VISIBLE
                    helper.setText(R.id.tv_describe, "起送\u00a5${data.delivery_order_amount}  配送\u00a5${data.delivery_discount}")
                    // The original fee goes in the styled old-price view, which is only visible in
                    // this discount branch.
                    tvOldDeliveryPrice.text = "\u00a5${data.delivery_price}"
                }
            }
            helper.setText(R.id.tv_per_price, "人均\u00a5${data.perperson_consumption}")
            val recShopInTags = helper.getView<RecyclerView>(R.id.rec_shop_in_tags)
            // A fresh FlexboxLayoutManager and tag adapter are attached per bind so tags wrap onto
            // new lines and never carry over from a recycled row.
            val flexboxLayoutManager = FlexboxLayoutManager(mContext)
            recShopInTags.layoutManager = flexboxLayoutManager
            recShopInTags.adapter = NearbyInfoTagsAdapter(R.layout.item_take_out_shop_tag, data.shop_tags)

            val tvClose = helper.getView<TextView>(R.id.tv_close)
            // The closed badge shows when the shop is flagged "1", or when it is open but
            // MyAppUtils reports it outside takeout_shop_business_time.
            if (data.shop_isclose == "1") {
                tvClose.visibility = View.VISIBLE
            } else {
                if (MyAppUtils.checkTakeoutShopIsBusiness(data.takeout_shop_business_time)) {
                    tvClose.visibility = View.GONE
                } else {
                    tvClose.visibility = View.VISIBLE
                }
            }
            val tvPeiSong = helper.getView<TextView>(R.id.tv_pei_song)
            // Only type "2" shows the delivery badge; every other value, null included, hides it.
            when (data.delivery_service_type) {
                "2" -> {
                    tvPeiSong.visibility = View.VISIBLE
                }
                else -> {
                    tvPeiSong.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 内层商家标签
     */
    class NearbyInfoTagsAdapter(resLayoutId: Int, data: List<TakeOutCategoryEntity.CategoryShopBean.ShopTagsBean>?)
        : BaseQuickAdapter<TakeOutCategoryEntity.CategoryShopBean.ShopTagsBean, BaseViewHolder>(resLayoutId, data) {

        /**
         * Puts each tag's title into the row; a null item throws.
         */
        override fun convert(helper: BaseViewHolder, item: TakeOutCategoryEntity.CategoryShopBean.ShopTagsBean?) {
            helper.setText(R.id.tv_shop_long_tag, item!!.tag_title)
        }
    }
}
