/*
 * Binds order goods on the delivery details screen. Each row shows only the goods cover image,
 * loaded with 5dp rounded corners, and no text fields are set.
 */
package com.norrorel.modulebuyabroad.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.OrderDetailsGood
import kotlinx.android.synthetic.main.item_delivery_goods.view.*

/**
 *描    述: 订单物流详情adapter
 */
class DeliveryGoodsAdapter :
        BaseQuickAdapter<OrderDetailsGood, BaseViewHolder>(R.layout.item_delivery_goods) {

    // Nothing is bound when the holder or item is null.
    override fun convert(helper: BaseViewHolder?, item: OrderDetailsGood?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                iv_goods_cover.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
            }
        }
    }
}
