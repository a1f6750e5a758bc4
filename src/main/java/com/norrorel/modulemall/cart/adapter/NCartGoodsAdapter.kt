/*
 * Binds one goods row of the cart from NCartEntity.GoodsListBean. It works like
 * MallCartGoodsAdapter but loads the cover field whole and adds a cash coupon badge. Each row
 * shows title, spec, price, availability colouring, an optional countdown, a quantity stepper, a
 * divider hidden on the last row and a check icon. Quantity changes go out as action(cart_id,
 * number). Check icon taps are only registered as child clicks, so the toggle logic lives with
 * whoever listens.
 */
package com.norrorel.modulemall.cart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.CashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.widget.NBuyNumberBtn

class NCartGoodsAdapter(
    resLayoutId: Int,
    data: List<NCartEntity.GoodsListBean>,
    val action: (String, String) -> Unit
) :
    BaseQuickAdapter<NCartEntity.GoodsListBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: NCartEntity.GoodsListBean?) {
        val ivGoodsCover = helper.getView<ImageView>(R.id.iv_goods_cover)
        // The whole cover field is passed to glideLoad; no comma splitting is done here.
        ivGoodsCover.glideLoad(item!!.goods_cover_image)
        val tvGoodsStatusType = helper.getView<TextView>(R.id.tv_goods_status)
        val tvGoodsName = helper.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsPrice = helper.getView<TextView>(R.id.tv_goods_price)
        tvGoodsName.text = item.goods_title
        helper.setText(R.id.tv_goods_spec, item.sku_title)
        tvGoodsPrice.text = "¥ ${item.sale_price}"
        // The row shows normally when both goods_status and status are "1". Otherwise the status
        // label is shown and the text is greyed.
        if (item.goods_status == "1" && item.status == "1") {
            tvGoodsStatusType.visibility = View.GONE
            tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        } else {
            tvGoodsStatusType.visibility = View.VISIBLE
            tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        }


        //秒杀 计算剩余时间
        val countDownLayout = helper.getView<LinearLayout>(R.id.ll_countDown)
        val countDownView = helper.getView<CountdownView>(R.id.cdv_time)
        if (item.goods_type == "3") {
            // A non-numeric seckill_end_time makes toLong throw during binding.
            if (item.seckill_end_time.toLong() != 0L) {
                countDownLayout.visibility = View.VISIBLE
                // Three zeros convert seconds to milliseconds, e.g. "90" becomes "90000", giving
                // the remaining time against System.currentTimeMillis().
                val endTime = "${item.seckill_end_time}000"
                val time = endTime.toLong() - System.currentTimeMillis()
                countDownView.start(time)
            } else {
                countDownLayout.visibility = View.GONE
                // Recycled views get the timer reset to zero so no earlier row's remaining time is
                // shown.
                countDownView.start(0)
            }
        } else {
            countDownLayout.visibility = View.GONE
            countDownView.start(0)
        }


        val buyNumberBtn = helper.getView<NBuyNumberBtn>(R.id.buyNumberBtn)
        buyNumberBtn.setMaxNumber(10000)
        buyNumberBtn.setBuyNumber(item.goods_amount)
        // Set on each bind so the captured item, and with it the reported cart_id, matches the row
        // currently shown.
        buyNumberBtn.setOnNumberChangeListener(object : NBuyNumberBtn.OnNumberChangeListener {
            override fun onNumberChange(num: String) {
                action(item.cart_id, num)
            }
        })
        val lineView = helper.getView<View>(R.id.view_line)
        // indexOf returns the first equals match; the divider is hidden only when that match is
        // the final position, and stays visible for -1.
        val index = data.indexOf(item)
        if (index != -1 && index == data.size - 1) {
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }

        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        if (item.isCheck == "1") {
            ivCheck.setImageResource(R.drawable.icon_selection)
        } else {
            ivCheck.setImageResource(R.drawable.icon_uncheck)
        }

        // sku_coupon must parse as a Float; e.g. "5" shows the badge with "5元", while "0" or "-1"
        // hides it.
        if (item.sku_coupon.toFloat() > 0) {
            helper.itemView.findViewById<CashCouponView>(R.id.cart_goods_cash).visibility =
                View.VISIBLE
            helper.itemView.findViewById<CashCouponView>(R.id.cart_goods_cash)
                .setRightText(item.sku_coupon + "元")
        } else {
            helper.itemView.findViewById<CashCouponView>(R.id.cart_goods_cash).visibility =
                View.GONE
        }

        // Lets taps on iv_check reach the adapter's item child click listener with this row's
        // position.
        helper.addOnClickListener(R.id.iv_check)
    }
}
