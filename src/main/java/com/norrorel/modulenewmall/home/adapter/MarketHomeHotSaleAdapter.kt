/*
 * Fills the hot-sale rows of the market home head and sizes each row so three fit across the list.
 * The first bind that finds an attached RecyclerView computes one itemWidth, which every later row
 * reuses. Each row applies that width through a posted layout-params update. It then gets a rank
 * badge by position, coupon amounts and flag, its name, a price pair chosen by goods_type, its
 * image, and a click that opens the goods details screen with the item id.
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
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity
import com.xx.baseuilibrary.util.centerLine

class MarketHomeHotSaleAdapter(list: List<NorroRelMarketHomeEntity.Head.Goods>) :
    BaseQuickAdapter<NorroRelMarketHomeEntity.Head.Goods, BaseViewHolder>(
        R.layout.item_market_home_hot_sale,
        list
    ) {
    /**
     * Row width in pixels, shared by all rows; 0.0 means it has not been computed yet.
     */
    private var itemWidth: Double = 0.0

    override fun convert(helper: BaseViewHolder, item: NorroRelMarketHomeEntity.Head.Goods) {
        helper.itemView.run {
            if (itemWidth == 0.0 && recyclerView != null) {

                itemWidth =
                    ((recyclerView!!.width - ConvertUtils.dp2px(10f) * 4) / 3).toDouble()
            }
            // Posted so the width is written to the row after it is attached, using whatever
            // itemWidth holds when the runnable runs.
            findViewById<ConstraintLayout>(R.id.cl_root).post {
                findViewById<ConstraintLayout>(R.id.cl_root).run {
                    val params: ViewGroup.LayoutParams = layoutParams
                    //item宽度
                    params.width = itemWidth.toInt()
                    //重新设置布局参数
                    layoutParams = params
                }
            }

            // The badge is made visible first because a recycled row may still have it hidden from
            // a position past the top three.
            findViewById<ImageView>(R.id.stv_rank).visibility = View.VISIBLE
            when (helper.adapterPosition) {
                0 -> findViewById<ImageView>(R.id.stv_rank).setImageResource(R.mipmap.ic_top1)
                1 -> findViewById<ImageView>(R.id.stv_rank).setImageResource(R.mipmap.ic_top2)
                2 -> findViewById<ImageView>(R.id.stv_rank).setImageResource(R.mipmap.ic_top3)
                else -> findViewById<ImageView>(R.id.stv_rank).visibility = View.GONE
            }
            findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(item.sku_coupon,item.sku_brokerage)

            if (item.sku_coupon.toFloat() > 0) {
                findViewById<TextView>(R.id.tv_flag).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_flag).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_goods_name).text = item.goods_name
            findViewById<TextView>(R.id.tv_goods_market_price).centerLine()
            // A goods_type above zero shows the activity price as the main price and the sale
            // price as the second figure. Otherwise the sale price is main and the market price is
            // second.
            if (item.goods_type > 0) {
                findViewById<TextView>(R.id.tv_goods_price).text = "¥ ${item.activity_price}"
                findViewById<TextView>(R.id.tv_goods_market_price).text = "¥ ${item.sale_price}"
            } else {
                findViewById<TextView>(R.id.tv_goods_price).text = "¥ ${item.sale_price}"
                findViewById<TextView>(R.id.tv_goods_market_price).text = "¥ ${item.market_price}"
            }
            findViewById<ConstraintLayout>(R.id.cl_root).setOnClickListener {
                NGoodsDetailsActivity.starter(this@MarketHomeHotSaleAdapter.mContext,item.id.toString())
            }
            findViewById<ImageView>(R.id.iv_goods).run {
                glideLoad(item.image_default)
            }
        }

    }
}
