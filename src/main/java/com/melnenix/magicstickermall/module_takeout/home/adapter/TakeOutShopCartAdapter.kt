/*
 * Binds shopping-cart rows for a BaseQuickAdapter list, showing each entry's image, title, SKU
 * title, a computed total price, a market-price figure for goods_type 2 and a BuyNumberBtn
 * quantity control. Every price is a unit price times goods_amount, rounded half-up to two
 * decimals. Quantity edits are not applied here: they go, with the row's position in data, to the
 * listener set through setOnNumberChangeListener, so edits do nothing until a listener is set.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.widget.BuyNumberBtn
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

import java.math.BigDecimal

class TakeOutShopCartAdapter(resLayoutId: Int, data: List<TakeOutShopCartEntity>?) :
    BaseQuickAdapter<TakeOutShopCartEntity, BaseViewHolder>(resLayoutId, data) {

    /**
     * Null until setOnNumberChangeListener is called, and while it is null quantity changes are
     * dropped.
     */
    private var mOnNumberChangeListener: OnNumberChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: TakeOutShopCartEntity?) {
        // 商品图片
        helper.getView<ImageView>(R.id.iv_cart).loadImage(item!!.goods_info.cover_image, radius = 5)

        // 商品名称
        helper.setText(R.id.tv_cart_name, item.goods_info.goods_title)

        // Without an SKU the row updates only image and title, and the spec, price and quantity
        // views keep what they showed before.
        if (item.goods_sku == null) return

        // 规格
        helper.setText(R.id.tv_spec, item.goods_sku.sku_title)

        // 总价
        helper.setText(R.id.tv_number_price,
            "¥${BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}")

        // 原价
        val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)
        tvOriginalPrice.centerLine()

        // Type 2 goods are priced in two tiers: the first goods_discount_num units at
        // sku_sale_price and the rest at sku_market_price. For example, sale 5, market 8,
        // discount_num 2 and amount 3 give 10 + 8 = 18.
        if (item.goods_info.goods_type == 2) {
            // The tiered sum applies only when the limit is positive and exceeded; otherwise every
            // unit is charged at the sale price.
            if (item.goods_amount > item.goods_info.goods_discount_num.toInt()&&item.goods_info.goods_discount_num.toInt()>0){
                var diff=item.goods_amount - item.goods_info.goods_discount_num.toInt()
                val discountPrice = BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_info.goods_discount_num.toInt()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                val originalPrice=BigDecimal(item.goods_sku.sku_market_price.toDouble() * diff).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

                helper.setText(R.id.tv_number_price,
                    "¥${BigDecimal(discountPrice+originalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}")

            }else{
                helper.setText(R.id.tv_number_price,
                    "¥${BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}")

            }

            // Shows the market price for all goods_amount units beside the total, styled with
            // centerLine.
            tvOriginalPrice.text =
                "¥${BigDecimal(item.goods_sku.sku_market_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}"
            tvOriginalPrice.visibility = View.VISIBLE
        } else {
            tvOriginalPrice.visibility = View.GONE
            helper.setText(R.id.tv_number_price,
                "¥${BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}")
        }

        // 数量
        val v = helper.getView<BuyNumberBtn>(R.id.buyNumberBtn)
        // A negative stock caps the control at 10000 instead of at the stock count.
        if (item.goods_sku.sku_stock < 0) {
            v.setMaxNumber(10000)
        } else {
            v.setMaxNumber(item.goods_sku.sku_stock.toLong())
        }
        v.setBuyNumber(item.goods_amount.toString())
        v.setOnNumberChangeListener(object : BuyNumberBtn.OnNumberChangeListener {
            override fun onNumberChange(number: String) {
                if (mOnNumberChangeListener != null) {

                    // The position is found by equality in data when the callback fires, so a row
                    // that was removed after binding reports nothing.
                    val index = data.indexOf(item)
                    if (index!=-1){
                        // 数量改变回调
                        if(number.toLong()<item.goods_info.goods_least_num.toLong()){

                            mOnNumberChangeListener!!.onNumberChange("${item.goods_amount-item.goods_info.goods_least_num.toInt()}", index)
                        }else{
                            mOnNumberChangeListener!!.onNumberChange(number, index)

                        }

                    }
                }
            }
        })
    }

    fun setOnNumberChangeListener(listener: OnNumberChangeListener?) {
        mOnNumberChangeListener = listener
    }

    interface OnNumberChangeListener {
        fun onNumberChange(number: String, index: Int)
    }

}
