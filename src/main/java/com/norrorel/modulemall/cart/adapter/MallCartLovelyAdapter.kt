/*
 * Binds a two-column grid item from MallLovelyEntity: a square cover, title, price, a sales count
 * label and a coupon/brokerage view. The cover side is computed on the first bind and cached in
 * ivWidth for every later row.
 */
package com.norrorel.modulemall.cart.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallLovelyEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class MallCartLovelyAdapter(resLayoutId: Int, data: List<MallLovelyEntity>?) :
    BaseQuickAdapter<MallLovelyEntity, BaseViewHolder>(resLayoutId, data) {

    /**
     * Cached cover side in pixels; zero means it has not been computed yet.
     */
    private var ivWidth = 0

    override fun convert(helper: BaseViewHolder, item: MallLovelyEntity?) {
        val imageView = helper.getView<ImageView>(R.id.iv_goods_cover)
        if (ivWidth == 0) {
            // Screen width minus 28dp, halved; e.g. a 1080px screen at 3x density gives (1080 -
            // 84) / 2 = 498px.
            ivWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(28f)) / 2
        }
        imageView.setWidthHeight(ivWidth, ivWidth)
        // A null item throws here through !!.
        imageView.loadImage(item!!.goods_cover_image)
        helper.setText(R.id.tv_goods_name, item.goods_title)
        helper.setText(R.id.tv_goods_price, item.goods_sale_price)
        helper.setText(R.id.tv_scale, "销量${item.goods_sale_amount}")

        val view = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods)
        view.setMoney(item.sku_coupon, item.sku_brokerage)
    }
}
