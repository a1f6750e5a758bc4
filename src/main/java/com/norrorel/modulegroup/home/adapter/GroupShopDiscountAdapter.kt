/*
 * Binds a list of package goods in one of two layouts, chosen by each item's type: 0 for a plain
 * discounted item and 1 for a group-buy item. Both layouts load the cover with 2.5dp rounded
 * corners, show the title, package text, discount label and a struck-through comparison price, and
 * pass sku_coupon and sku_brokerage to a NewCashCouponView.
 */
package com.norrorel.modulegroup.home.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GoodsPackageListBean
import com.xx.baseuilibrary.util.centerLine

class GroupShopDiscountAdapter(data: List<GoodsPackageListBean>?) : BaseMultiItemQuickAdapter<GoodsPackageListBean, BaseViewHolder>(data) {

    /**
     * These lines map item types 0 and 1 to their layouts, and convert switches on the same two
     * keys, so any other type value gets no binding there.
     */
    init {
        addItemType(0, R.layout.item_group_shop_discount_goods)
        addItemType(1, R.layout.item_group_shop_discount_ping_goods)

    }

    override fun convert(helper: BaseViewHolder, item: GoodsPackageListBean?) {
        when (helper.itemViewType) {
            0 -> {
                helper.getView<ImageView>(R.id.iv_goods_cover).glideLoad(item!!.cover_image,
                    radius = ConvertUtils.dp2px(2.5f))

                helper.setText(R.id.tv_goods_name, item.goods_title)
                // The discount is shown with 折 after it; for example, 8.5 becomes 8.5折.
                helper.setText(R.id.tv_goods_flag, "${item.single_discount}折")
                helper.setText(R.id.tv_sale, "销量${item.sale_amount}")
                helper.setText(R.id.tv_goods_describe, item.goods_package)
                helper.setText(R.id.tv_goods_price, "￥${item.sale_price}")
                helper.setText(R.id.tv_old_price, "￥${item.market_price}")
                helper.itemView.findViewById<TextView>(R.id.tv_old_price).centerLine()
                Log.d("TAGGGG", GsonUtils.toJson(item))
                helper.getView<NewCashCouponView>(R.id.ncv_goods_pu).setMoney(item.sku_coupon, item.sku_brokerage)

            }

            1 -> {
                helper.getView<ImageView>(R.id.iv_goods_cover_pink).glideLoad(item!!.cover_image,
                    radius = ConvertUtils.dp2px(2.5f))

                helper.setText(R.id.tv_goods_name, item.goods_title)
                // Group-buy rows show pink_sale_amount where plain rows show sale_amount.
                helper.setText(R.id.tv_sale, "已拼${item.pink_sale_amount}")
                helper.setText(R.id.tv_goods_describe, item.goods_package)
                helper.setText(R.id.tv_ping_group_price, "￥${item.pink_price}")
                helper.setText(R.id.tv_goods_flag, "${item.pink_discount}折")
                // Here the plain sale_price becomes the struck-through comparison next to
                // pink_price, while plain rows strike through market_price instead.
                helper.setText(R.id.tv_ping_group_single_price, "￥${item.sale_price}")
                helper.itemView.findViewById<TextView>(R.id.tv_ping_group_single_price).centerLine()

                helper.getView<NewCashCouponView>(R.id.ncv_goods_pin).setMoney(item.sku_coupon, item.sku_brokerage)
            }
        }

    }
}
