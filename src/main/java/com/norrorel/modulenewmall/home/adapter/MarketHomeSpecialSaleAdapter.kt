/*
 * Fills the special-sale rows of the market home head in the same three-across width as the
 * hot-sale rows, but with no rank badge and no click handler. itemWidth is computed once from the
 * RecyclerView width, and a posted runnable sets it on the row root before loading the image with
 * corner radius 6. Each row also shows coupon amounts and flag, a "分享赚…元" line built from the
 * brokerage, and a price pair chosen by goods_type.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity
import com.xx.baseuilibrary.util.centerLine

class MarketHomeSpecialSaleAdapter(list: List<NorroRelMarketHomeEntity.Head.Goods>) :
    BaseQuickAdapter<NorroRelMarketHomeEntity.Head.Goods, BaseViewHolder>(
        R.layout.item_market_home_special_sale,
        list
    ) {
    private var itemWidth: Double = 0.0

    override fun convert(helper: BaseViewHolder?, item: NorroRelMarketHomeEntity.Head.Goods?) {
        // Uses the same formula as the hot-sale rows, (list width - 4 × 10dp) / 3, and keeps the
        // value once it is non-zero.
        if (itemWidth == 0.0 && recyclerView != null) {

            itemWidth =
                ((recyclerView!!.width - ConvertUtils.dp2px(10f) * 4) / 3).toDouble()
        }

        helper!!.getView<ConstraintLayout>(R.id.cl_root).run {
            post {
                val params: ViewGroup.LayoutParams = layoutParams
                //item宽度
                params.width = itemWidth.toInt()
                //重新设置布局参数
                layoutParams = params
                // The image load sits inside the posted runnable, so it starts only after the new
                // width has been set on the row.
                val iv_goods = helper.getView<ImageView>(R.id.iv_goods)
                iv_goods.glideLoad(item!!.image_default, radius = 6)

            }
        }


        helper.setText(R.id.tv_goods_name, item!!.goods_name)
        val tv_goods_market_price = helper.getView<TextView>(R.id.tv_goods_market_price)
        helper.itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(item.sku_coupon,item.sku_brokerage)

        if (item.sku_coupon.toFloat() > 0) {
            helper.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.GONE
        }
        helper.setText(R.id.tv_share_money, "分享赚${item.sku_brokerage}元")
        tv_goods_market_price.centerLine()
        // A positive goods_type puts the activity price first and the sale price second. Otherwise
        // the sale price comes first and the market price second.
        if (item.goods_type > 0) {
            helper.setText(R.id.tv_goods_price, "¥ ${item.activity_price}")
            tv_goods_market_price.text = "¥ ${item.sale_price}"
        } else {
            helper.setText(R.id.tv_goods_price, "¥ ${item.sale_price}")
            tv_goods_market_price.text = "¥ ${item.market_price}"
        }

    }
}
