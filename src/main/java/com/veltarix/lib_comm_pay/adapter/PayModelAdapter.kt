/*
 * Binds payment method choices into a list with two kinds of row. Rows of view type 1 use the
 * footer layout and get a click hook on their add or switch card button, and rows of type 2 use
 * the method layout. Both kinds show the title, a selected or unselected mark from isCheck, and an
 * icon picked by the method's value string. The library takes each row's type from the item's own
 * type value, so the PayTypeBean data decides the layout.
 */
package com.veltarix.lib_comm_pay.adapter

import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.bean.PayTypeBean
import kotlinx.android.synthetic.main.item_order_pay_footer.view.*
import kotlinx.android.synthetic.main.item_order_pay_method.view.*

class PayModelAdapter:BaseMultiItemQuickAdapter<PayTypeBean, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(2, R.layout.item_order_pay_method)
        addItemType(1, R.layout.item_order_pay_footer)
    }

    override fun convert(helper: BaseViewHolder, item: PayTypeBean) {
        // Any view type other than 1 or 2 is left unbound.
        if (helper.itemViewType == 1){
            helper.itemView.run {
                itemViewFooter(this, item )
            }
            // Clicks on tv_add_or_switch_card reach the adapter's child click listener rather than
            // the row's click listener, and only footer rows register it.
            helper.addOnClickListener(R.id.tv_add_or_switch_card)
        }else if (helper.itemViewType == 2){
            helper.itemView.run {
                itemViewContent(this, item)
            }
        }

    }
    private fun itemViewFooter(view:View, item: PayTypeBean){
        view.run {
            tv_pay_title.text = item.title

            // Both branches set an image, so a recycled row never keeps the mark of a previous
            // item.
            if (item.isCheck){
                iv_check.setImageResource(R.mipmap.ic_select_bank)
            }else{
                iv_check.setImageResource(R.mipmap.ic_unselect_bank)
            }

            // Footer rows also map sh_coin to the QR code icon, which itemViewContent does not, so
            // a type 2 row with value sh_coin shows the bank icon. Unknown values fall back to the
            // bank icon in both.
            when(item.value){
                "wxpay" -> iv_icon.glideLoad(R.mipmap.ic_wechat)
                "alipay" -> iv_icon.glideLoad(R.mipmap.ic_ali)
                "balance" -> iv_icon.glideLoad(R.mipmap.ic_balance)
                "bean" -> iv_icon.glideLoad(R.mipmap.ic_bean)
                "collection_code_balance" -> iv_icon.glideLoad(R.mipmap.ic_pay_qrcode)
                "sh_coin" -> iv_icon.glideLoad(R.mipmap.ic_pay_qrcode)
                else -> iv_icon.glideLoad(R.mipmap.ic_bank)
            }
        }
    }
    private fun itemViewContent(view:View, item: PayTypeBean){
        view.run {
            tv_pay_title_xiao_ge_dou.text = item.title

            if (item.isCheck){
                iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_select_bank)
            }else{
                iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_unselect_bank)
            }

            when(item.value){
                "wxpay" -> payIcon.glideLoad(R.mipmap.ic_wechat)
                "alipay" -> payIcon.glideLoad(R.mipmap.ic_ali)
                "balance" -> payIcon.glideLoad(R.mipmap.ic_balance)
                "bean" -> payIcon.glideLoad(R.mipmap.ic_bean)
                "collection_code_balance" -> payIcon.glideLoad(R.mipmap.ic_pay_qrcode)
                else -> payIcon.glideLoad(R.mipmap.ic_bank)
            }
        }
    }

}
