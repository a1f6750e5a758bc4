/*
 * Binds the payment methods for a takeout order, with one layout for ordinary methods and another
 * for a bank card row. convert picks its branch from the row's view type and sets the title, the
 * icon, and a checked or unchecked mark from isCheck. setUnionPayItem edits the shared data list
 * so that only "unionpay" entries stay checked and carry the chosen card, then redraws.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.PayModuleEntity

class TakeOutPayModuleAdapter(data: List<PayModuleEntity>?) :
    BaseMultiItemQuickAdapter<PayModuleEntity, BaseViewHolder>(data) {
    /**
     * Each entity's item type picks its layout, so entities must report 1 or 2 to match these
     * registrations.
     */
    init {
        addItemType(OTHER_VIEW_TYPE, R.layout.item_take_out_pay_order)
        addItemType(BANK_CARD_VIEW_TYPE, R.layout.item_take_out_pay_order_bank_card)
    }

    override fun convert(helper: BaseViewHolder, item: PayModuleEntity?) {
        when (helper.itemViewType) {
            OTHER_VIEW_TYPE -> {
                helper.setText(R.id.tv_pay_title, item!!.title)
                val ivCheckView = helper.getView<ImageView>(R.id.iv_check)
                if (item.isCheck) {
                    ivCheckView.setImageResource(R.drawable.icon_selection)
                } else {
                    ivCheckView.setImageResource(R.drawable.icon_uncheck)
                }
                // The method code picks the icon. Any other value leaves iv_icon showing whatever
                // image it already held.
                when (item.value) {
                    "wxpay" -> {
                        helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_wechat)
                    }
                    "alipay" -> {
                        helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_alipay)

                    }
                    "balance" -> {
                        helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_balance)

                    }
                    "bean" -> {
                        helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_xiaogedou)

                    }
                }

            }
            BANK_CARD_VIEW_TYPE -> {
                // With a card, the title is the bank name plus the account's last four characters:
                // bankname X and account 6222001234 give X(1234), and the link text offers to
                // switch cards. Without a card, the entity's own title shows and the text offers
                // to choose a card.
                if (item!!.bankInfo != null) {
                    // bank name followed by the last four digits of the account
                    helper.setText(
                        R.id.tv_pay_title,
                        "${item.bankInfo.bankname}(${item.bankInfo.bank_account.substring(
                            item.bankInfo.bank_account.length-4, item.bankInfo.bank_account.length
                        )})"
                    )
                    helper.setText(R.id.tv_add_or_switch_card, "切换银行卡")
                } else {
                    helper.setText(R.id.tv_pay_title, item.title)
                    helper.setText(R.id.tv_add_or_switch_card, "选择银行卡")
                }
                helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_yinhangka)

                val ivCheckView = helper.getView<ImageView>(R.id.iv_check)
                if (item.isCheck) {
                    ivCheckView.setImageResource(R.drawable.icon_selection)
                } else {
                    ivCheckView.setImageResource(R.drawable.icon_uncheck)
                }
                // Taps on this text go to the adapter's item-child click listener, not to the row
                // click listener.
                helper.addOnClickListener(R.id.tv_add_or_switch_card)
            }
        }
    }

    companion object {
        const val OTHER_VIEW_TYPE = 1
        const val BANK_CARD_VIEW_TYPE = 2
    }

    /** Checks the "unionpay" item and copies the chosen card's name and account into it. */
    fun setUnionPayItem(entity: PayModuleEntity?) {
        // Every entry is unchecked first, so at the end only "unionpay" entries are checked. The
        // list is redrawn once for each such entry.
        for (i in 0 until data.size) {
            data[i].isCheck = false
            if (mData[i].value == "unionpay" && data[i] != null) {
                if (data[i].bankInfo == null) {
                    data[i].bankInfo = BankCardEntity()
                }
                data[i].isCheck = true
                // The card name comes from the passed entity's title, not from its bankInfo. When
                // a "unionpay" entry exists, a null entity makes the !! throw.
                data[i].bankInfo.bankname = entity!!.title
                data[i].bankInfo.bank_account = entity.bankInfo.bank_account
                notifyDataSetChanged()
            }
        }
    }
}
