/*
 * Binds each recommended product, a MallRecommendEntity, to one row showing its cover image,
 * title, price, sales count, coupon and brokerage amounts and a price hint. The caller picks the
 * row layout through resLayoutId, and that layout must contain every view id used here.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.xx.baseuilibrary.util.loadImage

class MallHomeAdapter(resLayoutId: Int, data: List<MallRecommendEntity>?) :
    BaseQuickAdapter<MallRecommendEntity, BaseViewHolder>(resLayoutId, data)  {
    override fun convert(helper: BaseViewHolder, item: MallRecommendEntity?) {
        // A null element in the data list throws at this non-null assertion before any view of the
        // row is set.
        helper.getView<ImageView>(R.id.iv_goods_cover).loadImage(item!!.goods_cover_image)
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_goods_price,item.goods_sale_price)
        helper.setText(R.id.tv_scale, "销量" + item.goods_sale_amount)
        helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods).setMoney(
            item.sku_coupon,item.sku_brokerage
        )
        helper.itemView.findViewById<TextView>(R.id.txt_price_tip).text = item.price_tips
    }
}
