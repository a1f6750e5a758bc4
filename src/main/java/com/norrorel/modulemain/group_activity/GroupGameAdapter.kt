/*
 * Binds each group-buy goods entry to one row of item_game_group: cover image, name, brokerage and
 * price texts, an optional coupon tag, group size, a status icon and the action button label.
 * Every value comes from the bound ActivePinkGoodsList, and the only adapter state is type, which
 * picks the button text for all rows.
 */
package com.norrorel.modulemain.group_activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.CashCouponView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.ActivePinkGoodsList

class GroupGameAdapter : BaseQuickAdapter<ActivePinkGoodsList, BaseViewHolder>(R.layout.item_game_group) {
    var type: Int = 1//为1时按钮显示“立即拼团”，否则显示“查看”

    override fun convert(helper: BaseViewHolder, item: ActivePinkGoodsList) {
        val itemView = helper.itemView
        itemView.apply {
            findViewById<ImageView>(R.id.iv_goods_cover).glideLoad(item.image_default)
            findViewById<TextView>(R.id.tv_goods_name).text = item.goods_name
            findViewById<TextView>(R.id.tv_share_money_spec).text = "\u5206\u4eab\u8d5a${item.sku_brokerage}\u5143"
            findViewById<TextView>(R.id.tv_goods_price).text = "\u00a5${item.activity_price}"
            // sku_coupon must not be null, because !! throws during the bind. A value above zero,
            // such as 5, shows the tag with rightText "5元", while zero hides it. Both branches set
            // visibility because a recycled row keeps whatever an earlier item set.
            if (item.sku_coupon!!.toFloat() > 0) {
                findViewById<CashCouponView>(R.id.ll_tag_left).visibility = View.VISIBLE
                findViewById<CashCouponView>(R.id.ll_tag_left).rightText = "${item.sku_coupon}元"
            } else {
                findViewById<CashCouponView>(R.id.ll_tag_left).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_person).text = "${item.pink_people_limit}人成团"
            // This resets the icon to visible first, since a recycled row may still carry GONE
            // from an item whose status fell into the else branch.
            findViewById<ImageView>(R.id.iv_sort).visibility = View.VISIBLE
            // Statuses 0 to 3 each pick their own icon; any other value hides it.
            when (item.status) {
                0 -> {
                    findViewById<ImageView>(R.id.iv_sort).setImageResource(R.mipmap.ic_group_before)
                }
                1 -> {
                    findViewById<ImageView>(R.id.iv_sort).setImageResource(R.mipmap.ic_grouping)
                }
                2 -> {
                    findViewById<ImageView>(R.id.iv_sort).setImageResource(R.mipmap.ic_group_sucess)
                }
                3 -> {
                    findViewById<ImageView>(R.id.iv_sort).setImageResource(R.mipmap.ic_group_error)
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_sort).visibility = View.GONE
                }
            }
            // type is read only while binding, so rows already on screen keep their label until
            // they are bound again.
            if (type == 1) {
                findViewById<SuperTextView>(R.id.tv_button).text = "立即拼团"
            } else {
                findViewById<SuperTextView>(R.id.tv_button).text = "查看"

            }
        }
    }


}
