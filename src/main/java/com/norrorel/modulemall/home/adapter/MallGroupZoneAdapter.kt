/*
 * Fills each product card of the group-buy zone. A card shows the cover image, title, units
 * already sold in groups, sale price and group price. The cash coupon view shows the coupon and
 * brokerage amounts.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * description:拼团专区适配器
 */
class MallGroupZoneAdapter (resLayoutId: Int, data: List<MallGroupZoneEntity>?) :
    BaseQuickAdapter<MallGroupZoneEntity, BaseViewHolder>(
        resLayoutId,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: MallGroupZoneEntity?) {
        val iv_goods_cover = helper.getView<ImageView>(R.id.iv_goods_cover)
        iv_goods_cover.loadImage(item!!.goods_cover_image, radius = 5)
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_scale,"已拼"+item.goods_pink_sale_amount+"件")
        helper.setText(R.id.tv_sale_price,item.goods_sale_price)
        // The team size label is fixed text and does not come from the item.
        helper.setText(R.id.tv_group_num,"2人团")
        helper.setText(R.id.tv_group_price,item.goods_pink_price)
       // The coupon view gets this SKU's coupon and brokerage amounts on every bind, so a recycled
       // card shows the current item's values.
       helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods).setMoney(item.sku_coupon,item.sku_brokerage)


    }
}
