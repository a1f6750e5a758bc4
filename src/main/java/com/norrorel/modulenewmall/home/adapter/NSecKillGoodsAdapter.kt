/*
 * Binds seckill goods entities to rows of a fixed layout with cover, title, subtitle, price,
 * brokerage label, an optional coupon tag, a sales progress bar and a buy button. Several entity
 * fields are strings parsed to numbers inside convert, so they must hold numeric text or binding
 * throws.
 */
package com.norrorel.modulenewmall.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.SekillBuyProgressView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NSecKillEntity

class NSecKillGoodsAdapter(data: List<NSecKillEntity>?) :
    BaseQuickAdapter<NSecKillEntity, BaseViewHolder>(R.layout.item_n_sec_kill_goods_begin, data) {

    private var mNoBeginStartTime = "00:00"

    fun setNoBeginStartTime(time: String) {
        mNoBeginStartTime = time
    }


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NSecKillEntity?) {
        // item is asserted non-null, so a null entry throws here before any view is filled.
        helper.getView<ImageView>(R.id.iv_goods_cover).glideLoad(
            item!!.goods_cover_image, radius = 5
        )
        helper.setText(R.id.tv_goods_name, item.goods_title)


        helper.setText(R.id.tv_describe, item.goods_subtitle)
        helper.setText(R.id.tv_goods_price, item.goods_sku_seckill_price)
        helper.setText(R.id.tv_sec_share_money, "分享赚${item.sku_brokerage}元")

        // The coupon tag and flag show only when sku_coupon parses above zero: "5" shows "5元", and
        // "0" hides both.
        if (item.sku_coupon.toFloat() > 0) {

            helper.itemView.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_old_flag).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_right_text).text =
                item.sku_coupon + "元"
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.tv_old_flag).visibility = View.GONE
        }
        // Progress total is sold plus remaining stock, so 30 sold and 70 in stock give
        // updateView(30, 100).
        helper.itemView.findViewById<SekillBuyProgressView>(R.id.buyProgressView)
            .updateView(
                item.goods_sale_amount.toInt(),
                item.goods_stock_amount.toInt() + item.goods_sale_amount.toInt()
            )
        helper.itemView.findViewById<TextView>(R.id.tv_num_text).text =
            "已抢${item.goods_sale_amount}件，还剩${item.goods_stock_amount}件"
        // A scene_status of 1 gives the first label, and any other value gives the second.
        helper.itemView.findViewById<SuperTextView>(R.id.tv_buy).text =
            if (item.scene_status.toInt() == 1) "马上抢" else "未开始"
    }

}
