/*
 * Binds a list of BankCardEntity items to two row layouts, a bank card row and an add-card row,
 * chosen per item by view type. The init block registers each layout under its type. convert fills
 * only the card row: bank name, card kind, last four digits, icon and a check mark taken from
 * isCheck. The add-card row shows its layout as is.
 */
package com.en.libcommon.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.en.libcommon.bean.BankCardEntity
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.item_select_bank_card1.view.*

class SelectBanCardAdapter(data: List<BankCardEntity>?) :
    BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder>(data) {
    // Each entity's item type should be one of these two values, since only they are registered
    // with a layout.
    companion object {
        const val BANK_CARD_VIEW_TYPE = 1
        const val ADD_BANK_CARD_VIEW_TYPE = 2
    }
    
    init {
        addItemType(BANK_CARD_VIEW_TYPE, R.layout.item_select_bank_card1)
        addItemType(ADD_BANK_CARD_VIEW_TYPE, R.layout.item_add_bank_card)
    }
    
    override fun convert(helper: BaseViewHolder, item: BankCardEntity?) {
        when (helper.itemViewType) {
            BANK_CARD_VIEW_TYPE -> {
                // A bankType of 1 gives the credit card label; any other value, including 0, gives
                // the savings card label.
                val cardType = if (item!!.bankType == 1) "信用卡" else "储蓄卡"
                helper.itemView.tv_bank_card_name.text =
                    item.bankname + cardType + " (" + item.bank_account.substring(item.bank_account.length - 4) + "）"
                helper.itemView.iv_icon.loadImage(item.url)
                
                val iv_check = helper.getView<ImageView>(R.id.iv_check)
                if (item.isCheck){
                    iv_check.setImageResource(R.drawable.icon_selection)
                }else{
                    iv_check.setImageResource(R.drawable.icon_uncheck)
                }
            }
        }
    }
}
