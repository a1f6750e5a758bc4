/*
 * Binds each group-buy product to one list row: a cover with rounded corners, the name, the count
 * already sold in groups, the single-buy price, a fixed two-person group label and the share
 * earning. A coupon tag appears only for a positive coupon amount, and the group price shown
 * depends on the product type.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * <pre>
 *   默认显示2人团和单价购买的区别
 * </pre>
 */
class NGroupZoneAdapter(resLayoutId: Int, mData: List<NGroupZoneEntity>?) :
    BaseQuickAdapter<NGroupZoneEntity, BaseViewHolder>(resLayoutId, mData) {

    override fun convert(holder: BaseViewHolder, item: NGroupZoneEntity?) {
        val ivGoods: ImageView = holder.getView(R.id.iv_goods_cover)

        ivGoods.loadImage(item!!.image_default,radius = 5)
        holder.setText(R.id.tv_goods_name, item.goods_name)
        holder.setText(R.id.tv_scale, "已拼" + item.pink_sale_amount + "件")
        holder.setText(R.id.tv_old_flag, "单价买 ¥" + item.sale_price)
        holder.setText(R.id.tv_group_num, "2人团")
        holder.setText(R.id.tv_share_money, "分享赚" + item.sku_brokerage + "元")

        // sku_coupon must be numeric text, because toFloat throws otherwise. For example, "5"
        // shows the tag with "5元", while "0" hides both views, which also clears tags left visible
        // on a recycled row.
        if (item.sku_coupon.toFloat() > 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_right_text).text =
                item.sku_coupon + "元"
            holder.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_flag).visibility = View.GONE
        }

        // A positive goods_type shows activity_price here; any other value shows sale_price.
        holder.setText(
            R.id.tv_group_price,
            if (item.goods_type > 0) item.activity_price else item.sale_price
        )
    }
}
