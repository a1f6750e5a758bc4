/*
 * Shows a search result entry, a MallSearchEntity, as one product row. Every product field comes
 * from the first element of shop_goods_list, and only the shop name comes from the entry itself.
 * The other goods in that list are not shown here; MallSearchShopAdapter shows them as a grid.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.xx.baseuilibrary.util.loadImage

class MallSearchGoodsAdapter(resLayoutId: Int, data: List<MallSearchEntity>?) :
    BaseQuickAdapter<MallSearchEntity, BaseViewHolder>(resLayoutId, data)  {
    override fun convert(helper: BaseViewHolder, item: MallSearchEntity?) {
        // shop_goods_list must hold at least one element; an empty list makes this index throw
        // before the row is filled.
        helper.getView<ImageView>(R.id.iv_goods_cover).loadImage(
            item!!.shop_goods_list[0].goods_cover_image,
            radius = 5
        )
        helper.setText(R.id.tv_goods_name, item.shop_goods_list[0].goods_title)
        helper.setText(R.id.tv_describe, item.shop_goods_list[0].goods_subtitle)
        helper.setText(R.id.tv_goods_price, item.shop_goods_list[0].goods_sale_price)
        helper.setText(R.id.tv_scale, "销量" + item.shop_goods_list[0].goods_sale_amount)
        helper.setText(R.id.tv_shop_name, item.shop_title)
        helper.addOnClickListener(R.id.tv_enter_shop)
        helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods).setMoney(
            item.shop_goods_list[0].sku_coupon, item.shop_goods_list[0].sku_brokerage
        )
        helper.itemView.findViewById<TextView>(R.id.txt_tips).text =
            item.shop_goods_list[0].price_tips
    }
}
