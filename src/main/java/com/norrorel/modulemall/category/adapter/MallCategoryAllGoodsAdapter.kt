/*
 * Binds one goods entry per list row: a cover image with rounded corners, the title, subtitle,
 * price, sales count and shop name, plus the coupon and brokerage amounts handed to a
 * NewCashCouponView found under the id ncv_goods.
 */
package com.norrorel.modulemall.category.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity
import com.xx.baseuilibrary.util.loadImage

class MallCategoryAllGoodsAdapter(resLayoutId: Int,data: List<MallCategoryAllGoodsEntity>?) :
    BaseQuickAdapter<MallCategoryAllGoodsEntity, BaseViewHolder>(resLayoutId,data) {

    override fun convert(helper: BaseViewHolder, item: MallCategoryAllGoodsEntity?) {
        // The item is force-unwrapped here, so a null entry throws; the later lines rely on the
        // resulting smart cast to a non-null item.
        helper.getView<ImageView>(R.id.iv_goods_cover).loadImage(item!!.goods_cover_image, radius = 5)
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_describe,item.goods_subtitle)
        helper.setText(R.id.tv_goods_price,item.goods_sale_price)
        // The sales count is appended to a fixed label, so a count of 12 renders as that label
        // followed by 12.
        helper.setText(R.id.tv_scale,"销量${item.goods_sale_amount}")

        helper.setText(R.id.tv_shop_name,item.shop_title)

        val mNewCashCouponView = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods)
        mNewCashCouponView.setMoney(item.sku_coupon,item.sku_brokerage)
    }
}
