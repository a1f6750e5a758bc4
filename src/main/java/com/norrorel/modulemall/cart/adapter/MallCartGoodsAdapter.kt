/*
 * Binds one goods row of a shopping cart list from a MallCartEntity.GoodsListBean: cover, title,
 * spec, price, availability colouring, an optional countdown, a quantity stepper, a divider and a
 * check icon. Quantity changes leave through the constructor's action callback as (cart_id, new
 * number). Taps on the check icon are only registered as child clicks, so whoever sets the item
 * child click listener decides what a tap does. The adapter itself never changes the bean's check
 * state.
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
import com.norrorel.modulemall.R
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.widget.MallBuyNumberBtn
import com.xx.baseuilibrary.util.loadImage

class MallCartGoodsAdapter(
    resLayoutId: Int,
    data: List<MallCartEntity.GoodsListBean>,
    val action: (String, String) -> Unit
) :
    BaseQuickAdapter<MallCartEntity.GoodsListBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallCartEntity.GoodsListBean?) {
        val ivGoodsCover = helper.getView<ImageView>(R.id.iv_goods_cover)
        // Only the first entry of the comma-separated cover field is loaded; a value with no comma
        // is used whole.
        ivGoodsCover.loadImage(
            item!!.goods_cover_image.split(",")[0],
            radius = 5
        )
        val tvGoodsStatusType = helper.getView<TextView>(R.id.tv_goods_status)
        val tvGoodsName = helper.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsPrice = helper.getView<TextView>(R.id.tv_goods_price)
        tvGoodsName.text = item.goods_title
        helper.setText(R.id.tv_goods_spec, item.sku_title)
        tvGoodsPrice.text = "¥ ${item.sale_price}"
        // The row shows in normal colours when both goods_status and status are "1". Otherwise the
        // status label is shown and the name and price are greyed.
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
            // seckill_end_time must parse as a Long here, otherwise toLong throws while the row is
            // being bound.
            if (item.seckill_end_time.toLong() != 0L) {
                countDownLayout.visibility = View.VISIBLE
                // Appending three zeros turns a seconds value into milliseconds, e.g. "120"
                // becomes "120000", so it can be subtracted from System.currentTimeMillis().
                val endTime = "${item.seckill_end_time}000"
                val time = endTime.toLong() - System.currentTimeMillis()
                countDownView.start(time)
            } else {
                countDownLayout.visibility = View.GONE
                // Rows are recycled, so the hidden countdown is reset to zero so that a reused
                // view does not keep a previous row's remaining time.
                countDownView.start(0)
            }
        } else {
            countDownLayout.visibility = View.GONE
            countDownView.start(0)
        }


        val buyNumberBtn = helper.getView<MallBuyNumberBtn>(R.id.buyNumberBtn)
        buyNumberBtn.setMaxNumber(10000)
        buyNumberBtn.setBuyNumber(item.goods_amount)
        // The listener is replaced on every bind so a recycled stepper reports this row's cart_id
        // rather than an earlier one's.
        buyNumberBtn.setOnNumberChangeListener(object : MallBuyNumberBtn.OnNumberChangeListener {
            override fun onNumberChange(num: String) {
                action(item.cart_id, num)
            }
        })
        val lineView = helper.getView<View>(R.id.view_line)
        // indexOf matches by equals and returns the first match, so the divider is hidden only on
        // the final row; an item not found (-1) keeps it visible.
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
        // Registers iv_check as a child view so its taps reach the item child click listener,
        // which MallCartShopAdapter uses to toggle isCheck.
        helper.addOnClickListener(R.id.iv_check)
    }
}
