/*
 * Binds second-level home products: the cover, name, sale price, paid count, and a cash coupon
 * view fed with the coupon and brokerage amounts. The tv_flag label is shown only when the coupon
 * amount is positive.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.xx.baseuilibrary.util.loadImage

class NMallHomeSecondAdapter(resLayoutId: Int, mData: List<NMallHomeSecondEntity.Goods>?) :
    BaseQuickAdapter<NMallHomeSecondEntity.Goods, BaseViewHolder>(resLayoutId, mData) {

    override fun convert(holder: BaseViewHolder, item: NMallHomeSecondEntity.Goods?) {
        val ivGoods: ImageView = holder.getView(R.id.iv_goods_cover)

        ivGoods.loadImage(item!!.image_default)
        holder.setText(R.id.tv_goods_name, item.goods_name)
        holder.setText(R.id.tv_goods_price, item.sale_price)
        holder.setText(R.id.tv_scale, item.goods_sale_amount + "人付款")
        holder.itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon)
            .setMoney(item.sku_coupon, item.sku_brokerage)
        // sku_coupon must parse as a number. Setting GONE in the else branch clears a flag left
        // visible on a recycled row, for example when "0" follows "3".
        if (item.sku_coupon.toFloat() > 0){
            holder.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.GONE
        }
    }
}
