/*
 * Renders each recommended product together with its shop: rounded cover, title, subtitle, price,
 * sales count, shop name, and the coupon and brokerage amounts. Taps on the enter-shop button are
 * not handled here; they go to the child click listener set on this adapter.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.xx.baseuilibrary.util.loadImage

class MallRecommendAdapter(resLayoutId: Int, data: List<MallRecommendEntity>?) :
    BaseQuickAdapter<MallRecommendEntity, BaseViewHolder>(resLayoutId, data)  {
    override fun convert(helper: BaseViewHolder, item: MallRecommendEntity?) {
        helper.getView<ImageView>(R.id.iv_goods_cover).loadImage(item!!.goods_cover_image,
            radius = 5
        )
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_describe,item.goods_subtitle)
        helper.setText(R.id.tv_goods_price,item.goods_sale_price)
        helper.setText(R.id.tv_scale, "销量" + item.goods_sale_amount)
        helper.setText(R.id.tv_shop_name,item.shop_title)
        // Registers tv_enter_shop so BaseQuickAdapter reports its clicks along with this row's
        // position.
        helper.addOnClickListener(R.id.tv_enter_shop)

        helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_shop).setMoney(
            item.sku_coupon,item.sku_brokerage
        )


    }
}
