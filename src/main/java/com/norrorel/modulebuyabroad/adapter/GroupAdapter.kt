/*
 * Binds each GroupBean to an item_group row in a BaseQuickAdapter list. It fills the cover image,
 * title, group-buy and sale prices, sold count, share earnings and coupon label from the bean's
 * fields.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GroupBean
import kotlinx.android.synthetic.main.item_group.view.*

class GroupAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_group) {

    override fun convert(helper: BaseViewHolder?, item: GroupBean?) {
        // Rows with no holder or no bean are left unbound.
        helper ?: return
        item ?: return
        helper.itemView.apply {
            // Only the exact string "0" hides the coupon, so a value such as "0.00" still shows.
            // The text below is set in both cases; for example, "10" gives a visible "10元".
            tv_coupon_price.visibility = if (item.sku_coupon == "0") View.GONE else View.VISIBLE
            tv_coupon_price.setRightText("${item.sku_coupon}元")
            tv_tip.text = item.price_tips
            tv_share_price.text = "分享赚${item.sku_brokerage}元"
            iv_goods_cover.glideLoad(item.goods_cover_image, radius = ConvertUtils.dp2px(5f))
            tv_goods_name.text = item.goods_title
            tv_scale.text = "已拼${item.goods_pink_sale_amount}件"
            tv_group_price.text = item.goods_pink_price
            tv_sale_price.text = item.goods_sale_price
        }
    }
}
