/*
 * Binds each cart line of an order being submitted: a cover image with corner radius 5, the goods
 * title, the SKU title, the quantity shown as "x" plus the amount, and the sale price after a yen
 * sign. A struck-through market price appears only when goods_type is 2.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

class TakeOutSubmitOrderAdapter(resLayoutId: Int, data: List<TakeOutSubmitOrderEntity.CartBean>?) : BaseQuickAdapter<TakeOutSubmitOrderEntity.CartBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TakeOutSubmitOrderEntity.CartBean?) {
        helper.apply {
            // The item!! assertion throws if a null item is bound.
            getView<ImageView>(R.id.iv_goods).loadImage(item!!.cover_image, radius = 5)
            setText(R.id.tv_goods_name, item.goods_title)
            setText(R.id.tv_goods_spec, item.sku_title)
            setText(R.id.tv_goods_num, "x" + item.goods_amount)
            getView<TextView>(R.id.tv_original_price).run {
                // The strike-through line is applied on every bind, even when the view ends up
                // hidden.
                this.centerLine()
                // Example: goods_type 2 with sku_market_price 20 shows "¥20" crossed out; any
                // other type sets the view to GONE, so it takes no space.
                if (item.goods_type == 2){
                    this.visibility = View.VISIBLE
                    this.text = "\u00A5" + item.sku_market_price
                }else{
                    this.visibility = View.GONE
                }
            }
            setText(R.id.tv_goods_price, "\u00A5" + item.sku_sale_price)
        }
    }
}
