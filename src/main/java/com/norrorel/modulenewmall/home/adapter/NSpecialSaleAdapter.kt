/*
 * Binds each special-sale goods entry to a card showing the cover image with rounded corners, the
 * name, a discount label, a current and an old price, a coupon view and a payment count.
 */
package com.norrorel.modulenewmall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NSpecialSaleEntity
import com.xx.baseuilibrary.util.centerLine
import java.math.BigDecimal

class NSpecialSaleAdapter(resLayoutId: Int,
                          data: List<NSpecialSaleEntity.ListBean>?)
    :BaseQuickAdapter<NSpecialSaleEntity.ListBean,BaseViewHolder>(resLayoutId,data) {
    override fun convert(helper: BaseViewHolder?, item: NSpecialSaleEntity.ListBean?) {
        // A null holder or item leaves the card unbound.
        if (helper != null && item != null) {
            val view = helper.itemView
            view.findViewById<ImageView>(R.id.iv_goods_cover).glideLoad(item.image_default, radius = 5)
            view.findViewById<TextView>(R.id.tv_goods_name).text=item.goods_name
            // The discount is multiplied by ten, rounded half-up to two places, then passed
            // through Double so trailing zeros drop; 0.85 gives 8.50 and shows as "8.5折".
            view.findViewById<TextView>(R.id.tv_discount).text=BigDecimal(item.activity_discount.toDouble()*10).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()+"折"
            view.findViewById<TextView>(R.id.tv_old_flag).centerLine()
            // A positive goods_type shows activity_price with sale_price on the old-price label;
            // otherwise sale_price is shown against market_price.
            if (item.goods_type>0){
                view.findViewById<TextView>(R.id.tv_goods_price).text=item.activity_price
                view.findViewById<TextView>(R.id.tv_old_flag).text="¥ ${item.sale_price}"
            }else{
                view.findViewById<TextView>(R.id.tv_goods_price).text=item.sale_price
                view.findViewById<TextView>(R.id.tv_old_flag).text="¥ ${item.market_price}"
            }
            view.findViewById<NewCashCouponView>(R.id.cash_coupon).setMoney(item.sku_coupon,item.sku_brokerage)
            view.findViewById<TextView>(R.id.tv_flag).text="${item.goods_sale_amount}人付款"
        }
    }
}
