/*
 * Binds Cart items on the order confirmation screen. Each row shows the cover image, the title, a
 * unit price chosen by goods type, and the quantity. BaseQuickAdapter calls convert once for each
 * row it binds.
 */
package com.norrorel.modulebuyabroad.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.Cart
import kotlinx.android.synthetic.main.item_confirm_order_goods.view.*

/**
 *描    述:  确认订单商品列表 adapter
 */
class ConfirmOrderGoodsAdapter :
        BaseQuickAdapter<Cart, BaseViewHolder>(R.layout.item_confirm_order_goods) {

    override fun convert(helper: BaseViewHolder?, item: Cart?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                ivImage.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
                tvTitle.text = item.goods_title
                // Only goods_type 0 shows sale_price. Any other value, such as 1, falls to the
                // else branch and shows activity_price, so a new type code is priced as an
                // activity item.
                when (item.goods_type) {
                    0 -> {
                        // 普通商品
                        tvGoodsPrice.text = "￥${item.sale_price}"
                    }

                    else -> {
                        // 活动商品
                        tvGoodsPrice.text = "￥${item.activity_price}"
                    }
                }
                tvNumber.text = "x${item.goods_amount}"
            }
        }
    }
}
