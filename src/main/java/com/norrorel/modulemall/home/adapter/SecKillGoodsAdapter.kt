/*
 * Multi-type adapter for flash-sale goods. Type 1 rows use the in-progress layout with a purchase
 * progress bar, and type 2 rows use the not-started layout with a start-time line. Cover, title,
 * subtitle, prices and the coupon view are bound for both types. Every type 2 row reads the same
 * start time, which is held in one field and changed through setNoBeginStartTime.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.SecKillEntity
import com.norrorel.modulemall.view.BuyProgressView
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

class SecKillGoodsAdapter(data: List<SecKillEntity>?) :
    BaseMultiItemQuickAdapter<SecKillEntity, BaseViewHolder>(data) {

    /**
     * Stays "00:00" until the setter is called. Rows that are already bound show a new value only
     * after the list is refreshed.
     */
    private var mNoBeginStartTime = "00:00"

    init {
        // The layout is chosen by the item type that each SecKillEntity reports, so the entity
        // must report 1 or 2.
        addItemType("1".toInt(), R.layout.item_sec_kill_goods_begin)
        addItemType("2".toInt(), R.layout.item_sec_kill_goods_not_begin)
    }

    fun setNoBeginStartTime(time: String) {
        mNoBeginStartTime = time
    }

    override fun convert(helper: BaseViewHolder, item: SecKillEntity?) {
        val image = helper.getView<ImageView>(R.id.iv_goods_cover)
        image.loadImage(item!!.goods_cover_image, radius = 5)
        helper.setText(R.id.tv_goods_name, item.goods_title)
        helper.setText(R.id.tv_describe, item.goods_subtitle)
        // The flash-sale price is the main price, and the normal sale price goes into tv_old_flag
        // below.
        helper.setText(R.id.tv_goods_price, item.goods_sku_seckill_price)
        helper.getView<TextView>(R.id.tv_old_flag).let {
            it.text = item.goods_sku_sale_price
            it.centerLine()
        }
        when (helper.itemViewType) {
            1 -> {
                val buyProgressView = helper.getView<BuyProgressView>(R.id.buyProgressView)
                // The sold and stock amounts are strings parsed with toInt, so a value such as
                // "3.0" or an empty string throws.
                buyProgressView.update(item.goods_sale_amount.toInt(), item.goods_stock_amount.toInt())
            }
            2 -> {
                // A time of "10:00" gives "今天10:00点开始".
                helper.setText(R.id.tv_start_time, "今天${mNoBeginStartTime}点开始")
            }
        }
        // Coupon and brokerage are passed together for both row types.
        helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods).setMoney(item.sku_coupon, item.sku_brokerage)
    }
}
