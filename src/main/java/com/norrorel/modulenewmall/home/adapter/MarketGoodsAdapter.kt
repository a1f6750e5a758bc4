/*
 * Binds each market home goods entry into an item_market_goods row. The image loads from
 * image_default, and the name, sale price and a sales count ending in "人付款" are written as text.
 * The coupon view gets the coupon and brokerage amounts, and a flag label shows only while the
 * coupon amount is above zero.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity

class MarketGoodsAdapter(list: List<NorroRelMarketHomeEntity.Goods>) :
    BaseQuickAdapter<NorroRelMarketHomeEntity.Goods, BaseViewHolder>(
        R.layout.item_market_goods,
        list
    ) {
    override fun convert(helper: BaseViewHolder?, item: NorroRelMarketHomeEntity.Goods?) {
        val iv_goods = helper!!.getView<ImageView>(R.id.iv_goods)
        iv_goods.glideLoad(item!!.image_default)

        helper.setText(R.id.tv_goods_name, item.goods_name)
        helper.setText(R.id.tv_goods_price, item.sale_price)
        helper.setText(R.id.tv_goods_pay_total, "${item.goods_sale_amount}人付款")
        helper.itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(item.sku_coupon,item.sku_brokerage)

        // Both branches set visibility because rows are recycled, so a flag hidden for one item
        // has to be shown again for the next.
        if (item.sku_coupon.toFloat() > 0) {
            helper.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.GONE
        }
    }
}
