/*
 * Binds bank card rows with the bank name, the last four digits of the card number, a card-type
 * label and a background image loaded from the entity's url.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.util.loadImage

class BankCardAdapter : BaseQuickAdapter<BankCardEntity, BaseViewHolder>(R.layout.item_bank_card) {
    override fun convert(helper: BaseViewHolder?, item: BankCardEntity?) {
        helper!!.setText(R.id.tv_bank_name,item!!.bankname)
            .setText(R.id.tv_card_num,getBankCardNo(item.bank_account))
        // A bankType of 0 shows the savings-card label; any other value shows the credit-card
        // label.
        helper.getView<TextView>(R.id.tv_card_type).text=if (item.bankType==0)"储蓄卡" else "信用卡"
        val imageView=helper.getView<ImageView>(R.id.iv_bg)
        imageView.loadImage(item.url, -1, -1)
    }

    // last four digits of the card number
    private fun getBankCardNo(no: String)= when{
        // For example 6222021234 gives 1234; a number shorter than four characters is shown whole.
        no.length>=4->no.substring(no.length-4,no.length)
        else->no
    }
}
