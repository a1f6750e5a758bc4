/*
 * Shows each bank card as a payment row with a fixed bank icon, a label built from bank name, card
 * kind and last four digits, and a selected or unselected mark taken from isCheck.
 */
package com.veltarix.lib_comm_pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.bean.BankCardListBean
import kotlinx.android.synthetic.main.item_order_pay_method.view.*

class BankAdapter(
    ): BaseQuickAdapter<BankCardListBean, BaseViewHolder>(R.layout.item_order_pay_method) {

    override fun convert(helper: BaseViewHolder, item: BankCardListBean) {
        helper.itemView.run {
            payIcon.glideLoad(R.mipmap.ic_bank)
            // bank_type 1 maps to the credit card label; every other value, including unknown
            // ones, falls to the debit card label.
            val type = when (item.bank_type){
                1 -> "信用卡"
                else -> "储蓄卡"
            }
            // Requires a non-null bank_account of at least four characters, because
            // substring(length - 4) keeps its last four, e.g. 5678 from an account ending in 5678.
            tv_pay_title_xiao_ge_dou.text = "${item.bankname}$type (${item.bank_account!!.substring(item.bank_account!!.length - 4)}）"

            if (item.isCheck){
                iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_select_bank)
            }else{
                iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_unselect_bank)
            }

        }
    }
}
