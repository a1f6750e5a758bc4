/*
 * Binds each NLovelyEntity to a two-column grid cell with a square cover, its name, price, sales
 * count and coupon view. The cover edge is worked out on the first bind and kept in ivWidth for
 * later rows. A flag label appears only when the item's coupon is above zero.
 */
package com.norrorel.modulenewmall.cart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity
import com.xx.baseuilibrary.util.setWidthHeight

class NCartLovelyAdapter(resLayoutId: Int, data: List<NLovelyEntity>?) :
        BaseQuickAdapter<NLovelyEntity, BaseViewHolder>(resLayoutId, data) {
    // Cover size, computed once from the screen width for a two-column grid
    private var ivWidth = 0

    override fun convert(helper: BaseViewHolder, item: NLovelyEntity?) {
        val iv = helper.getView<ImageView>(R.id.iv_goods_cover)
        if (0 == ivWidth) {
            // Screen width minus 28dp of margin, halved with integer division. For example, 1080px
            // wide at density 3 gives (1080 - 84) / 2 = 498px per cover.
            ivWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(28f)) / 2
        }
        iv.setWidthHeight(ivWidth, ivWidth)
        // item must be non-null here, because the `!!` throws otherwise; the lines after it rely
        // on the smart cast.
        iv.glideLoad(item!!.image_default)
        helper.setText(R.id.tv_goods_name, item.goods_name)
                .setText(R.id.tv_goods_price, item.sale_price)
                .setText(R.id.tv_scale, "销量${item.goods_sale_amount}")
        val itemView = helper.itemView
        // The coupon view takes both the coupon and the brokerage amounts, while the flag below
        // depends on the coupon alone.
        itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(
                item.sku_coupon,
                item.sku_brokerage
        )
        // The coupon is read as a float, so 0 hides the flag and 5 shows it.
        if (item.sku_coupon.toFloat() > 0) {
            itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.GONE
        }
    }
}
