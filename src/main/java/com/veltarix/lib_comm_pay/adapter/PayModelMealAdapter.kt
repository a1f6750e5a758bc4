/*
 * Uses the same two row kinds and footer click hook as PayModelAdapter, but every row hides its
 * icon, so only the title and the selected mark from isCheck are shown.
 */
package com.veltarix.lib_comm_pay.adapter

import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.bean.PayTypeBean
import kotlinx.android.synthetic.main.item_order_pay_footer.view.*
import kotlinx.android.synthetic.main.item_order_pay_method.view.*

class PayModelMealAdapter:BaseMultiItemQuickAdapter<PayTypeBean, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(2, R.layout.item_order_pay_method)
        addItemType(1, R.layout.item_order_pay_footer)
    }

    override fun convert(helper: BaseViewHolder, item: PayTypeBean) {
        // View type 1 is the footer row and the only kind that registers the tv_add_or_switch_card
        // click; types other than 1 and 2 are not bound.
        if (helper.itemViewType == 1){
            helper.itemView.run {
                itemViewFooter(this, item )
            }
            helper.addOnClickListener(R.id.tv_add_or_switch_card)
        }else if (helper.itemViewType == 2){
            helper.itemView.run {
                itemViewContent(this, item)
            }
        }

    }
    private fun itemViewFooter(view: View, item: PayTypeBean){
        view.run {
            tv_pay_title.text = item.title

            if (item.isCheck){
                iv_check.setImageResource(R.mipmap.ic_select_bank)
            }else{
                iv_check.setImageResource(R.mipmap.ic_unselect_bank)
            }

            // Set to GONE on every bind, so the icon's space is removed and a recycled footer row
            // never shows an icon.
            iv_icon.visibility = View.GONE
        }
    }
    private fun itemViewContent(view: View, item: PayTypeBean){
        view.run {
            tv_pay_title_xiao_ge_dou.text = item.title

            if (item.isCheck){
                iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_select_bank)
            }else{
                iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_unselect_bank)
            }

            // Hidden on every bind for the same reason, so method rows never show an icon.
            payIcon.visibility = View.GONE

        }
    }
}
