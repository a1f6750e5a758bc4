/*
 * Binds payment-method rows. Each row shows a title (the bank name when one is set, otherwise the
 * method title), a checked or unchecked mark from isCheck, and an icon chosen by the method's
 * value string. setUnionPayItem moves the selection to the "unionpay" row, writes the chosen
 * card's name and account into that row's bank info, and then redraws the list.
 */
package com.en.libcommon.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity

class NewOrderPayAdapter(data: List<OrderPayMethodEntity>?) :
    BaseQuickAdapter<OrderPayMethodEntity, BaseViewHolder>(R.layout.new_order_pay_method_item, data) {

    override fun convert(helper: BaseViewHolder, item: OrderPayMethodEntity?) {
        if (item == null) {
            return
        }
        helper.setText(R.id.tvPayTitle, if (item.bankname.isNullOrEmpty()) item.title else item.bankname)
        if (item.isCheck) {
            helper.itemView.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.mipmap.ic_select_bank)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.mipmap.ic_unselect_bank)
        }
        // Any value not listed here, "unionpay" included, gets the generic bank icon.
        when (item.value) {
            "alipay" -> helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_ali)
            "wxpay" -> helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_wechat)
            "bean" -> helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_bean)
            "balance" -> helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_balance)
            "collection_code_balance" -> helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_pay_qrcode)
            else -> {
                helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_bank)
            }
        }
    }

    // Checks only the "unionpay" item and copies the entity's title and bank account into its bank info
    fun setUnionPayItem(entity: OrderPayMethodEntity?) {
        val itemSize = data.size
        // Every row is unchecked as the loop passes it, so afterwards only "unionpay" rows are
        // checked, and none are checked if no such row exists.
        for (i in 0 until itemSize) {
            data[i].isCheck = false
            // mData is the same backing list that data returns.
            if (mData[i].value == "unionpay") {
                data[i]?.let {
                    if (it.bankInfo == null) {
                        it.bankInfo = BankCardEntity()
                    }
                    it.isCheck = true
                    // When a "unionpay" row exists, entity and its bankInfo must be non-null, or
                    // this throws after the earlier rows were already unchecked.
                    it.bankInfo.bankname = entity!!.title
                    it.bankInfo.bank_account = entity.bankInfo.bank_account
                    // This is the only refresh call, and it runs once for each "unionpay" row.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
