/*
 * Lists GoodX items in the item_select_review_goods row layout, showing image, title, price and
 * quantity, with that layout's tvCommit view always hidden.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodX
import kotlinx.android.synthetic.main.item_select_review_goods.view.*

class OrderCommitAdapter :
    BaseQuickAdapter<GoodX, BaseViewHolder>(R.layout.item_select_review_goods) {

    override fun convert(helper: BaseViewHolder?, item: GoodX?) {
        helper ?: return
        item ?: return
        helper.itemView.apply {
            ivPhoto.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
            tvContent.text = item.goods_title
            // With sale_price "99.00" and goods_num 2, the row reads "￥99.00" and "x2".
            tvPrice.text = "￥${item.sale_price}"
            tvNum.text = "x${item.goods_num}"
            tvCommit.visibility = View.GONE
        }
    }
}
