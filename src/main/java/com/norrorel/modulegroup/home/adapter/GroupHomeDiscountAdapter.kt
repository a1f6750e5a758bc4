/*
 * Binds each discount deal of the group-buy home page into one row of the pink-group layout. It
 * hides the flag and shows the distance, then sets the cover, title, price and discount text.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupHomeEntity
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.item_group_home_ping_group.view.*

/**
 * 首页-拼团
 */
class GroupHomeDiscountAdapter :
        BaseQuickAdapter<GroupHomeEntity.DiscountBean, BaseViewHolder>(R.layout.item_group_home_ping_group) {

    // BaseQuickAdapter calls this for each row it binds. For a non-null item, every shown field is
    // set unconditionally, so values left by a recycled row are overwritten.
    override fun convert(helper: BaseViewHolder, item: GroupHomeEntity.DiscountBean?) {
        // A null item returns early, so a recycled row keeps whatever the previous item bound into
        // it.
        item ?: return
        val itemView = helper.itemView
        // The flag is hidden on every bind so a recycled row never shows a leftover flag.
        itemView.ivFlag.visibility = View.GONE
        //显示拼团距离
        itemView.tvDiscount.visibility = View.VISIBLE
        // Distance is shown with two decimal places plus "km"; for example, 1.5 becomes "1.50km".
        itemView.tvDiscount.text = "${NumberUtils.format(item.distance, 2)}km"


        itemView.iv_goods_cover.loadImage(item.cover_image, radius = 5)
        // A null title given to setText leaves the text view empty.
        itemView.tv_goods_name.text = item.goods_title
        //拼团最低价格
        itemView.tv_ping_group_price.text = "￥" + item.discount_price

        // The discount value is shown as given, followed by 折.
        itemView.tvPinkDiscount.text = "${item.discount}折"
    }
}
