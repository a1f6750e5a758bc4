/*
 * Binds one ordered goods entry into the shared item_order_details_goods row, showing the cover
 * with 5 dp rounded corners, the title and an "x" quantity such as "x2".
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodX
import kotlinx.android.synthetic.main.item_order_details_goods.view.*

class ReceivedRefundAdapter : BaseQuickAdapter<GoodX, BaseViewHolder>(R.layout.item_order_details_goods) {
    override fun convert(helper: BaseViewHolder?, item: GoodX?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                ivPhoto.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
                tvContent.text = item.goods_title
                tvPrice.text = "￥${item.sale_price}"
                tvNum.text = "x${item.goods_num}"
                // Both the refund label and the price view are hidden in this list, so the price
                // text set above is not displayed.
                tvRefund.visibility = View.GONE
                tvPrice.visibility = View.GONE
            }
        }
    }
}
