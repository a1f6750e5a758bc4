/*
 * Binds each GoodX row of the order review details list through BaseQuickAdapter's per-row convert
 * callback. Each row shows the cover image with 5dp rounded corners, the title, the price and the
 * quantity.
 */
package com.norrorel.modulebuyabroad.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodX
import kotlinx.android.synthetic.main.item_goods_comment_details.view.*

/**
 *描    述: 晒单评论详情adapter
 */
class CommentDetailsAdapter :
        BaseQuickAdapter<GoodX, BaseViewHolder>(R.layout.item_goods_comment_details) {

    // Nothing is bound when the holder or item is null. For example, sale_price 19.9 and goods_num
    // 2 show as "￥19.9" and "x2".
    override fun convert(helper: BaseViewHolder?, item: GoodX?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                ivPhoto.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
                tvContent.text = item.goods_title
                tvPrice.text = "￥${item.sale_price}"
                tvNum.text = "x${item.goods_num}"
            }
        }
    }
}
