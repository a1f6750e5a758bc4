/*
 * Lists GoodX items in item_order_details_goods rows with an optional refund button. One
 * adapter-wide tag, set through refundButtonVisible, decides whether every row shows that button
 * and is stored on it. Clicks on the button go to the adapter's child-click listener.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodX
import com.norrorel.modulebuyabroad.util.BusinessUtil
import kotlinx.android.synthetic.main.item_order_details_goods.view.*

class OrderDetailsAdapter :
    BaseQuickAdapter<GoodX, BaseViewHolder>(R.layout.item_order_details_goods) {

    // This tag is shared by all rows: -1 hides the refund button, and any other value shows it.
    private var refundButtonTag: Int = -1 //button==>退款按钮

    override fun convert(helper: BaseViewHolder?, item: GoodX?) {
        helper ?: return
        item ?: return
        helper.itemView.apply {
            ivPhoto.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(5f))
            tvContent.text = item.goods_title
            tvPrice.text = "￥${item.sale_price}"
            tvNum.text = "x${item.goods_num}"
            if (refundButtonTag == -1) { //为 -1 时不显示退款按钮
                tvRefund.visibility = View.GONE
            } else {
                tvRefund.visibility = View.VISIBLE
                // The tag lets the child-click handler read the shared value from the clicked
                // view.
                tvRefund.tag = refundButtonTag
            }
           // The label is set even when the button is hidden. refund_status and is_refund are
           // converted with toInt, and is_refund must be non-null.
           tvRefund.text = BusinessUtil.refundTextByTag(item.refund_status.toInt(), item.is_refund!!.toInt())
            helper.addOnClickListener(R.id.tvRefund)
        }
    }


    // Stores the new tag and rebinds every row, since the value applies to all items at once.
    fun refundButtonVisible(tag: Int) {
        refundButtonTag = tag
        notifyDataSetChanged()
    }

}
