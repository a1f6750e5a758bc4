/*
 * Renders one goods entry of an order with a review button: image, title, price and quantity, plus
 * a button whose text is chosen from is_comment.
 */
package com.norrorel.modulebuyabroad.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodX
import kotlinx.android.synthetic.main.item_select_review_goods.view.*

class SelectOrderCommitAdapter : BaseQuickAdapter<GoodX, BaseViewHolder>(R.layout.item_select_review_goods) {
    override fun convert(helper: BaseViewHolder?, item: GoodX?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                ivPhoto.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
                tvContent.text = item.goods_title
                tvPrice.text = "￥${item.sale_price}"
                tvNum.text = "x${item.goods_num}"
                // An is_comment of 0 shows "去评价" (write a review); any other value shows "查看评价"
                // (view the review).
                if (item.is_comment == 0) {
                    tvCommit.text = "去评价"
                } else {
                    tvCommit.text = "查看评价"
                }
                // Storing is_comment in the tag lets the item child click listener, which
                // BaseQuickAdapter calls for the tvCommit taps registered next, pick write or view
                // from the clicked view alone.
                tvCommit.tag = item.is_comment
                helper.addOnClickListener(R.id.tvCommit)
            }
        }
    }
}
