/*
 * Binds a group order's payment-method rows into two layouts, chosen by each entity's item type.
 * Plain methods show a title, a check mark and an icon picked by the entity's value string. The
 * bank-card row shows the saved card or a title, plus a card-selection button. convert only reads
 * each entity's isCheck flag, while setUnionPayItem writes it: it moves the check onto the
 * "unionpay" row and fills in that row's card details before a full refresh redraws the list.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupPayModuleEntity

class GroupPayModuleAdapter(data: List<GroupPayModuleEntity>?) : BaseMultiItemQuickAdapter<GroupPayModuleEntity, BaseViewHolder>(data) {
    companion object {
        /**
         * These item-type codes are matched in convert and tied to row layouts in init.
         */
        const val OTHER_VIEW_TYPE = 1
        const val BANK_CARD_VIEW_TYPE = 2
    }


    override fun convert(helper: BaseViewHolder, item: GroupPayModuleEntity?) {
        when (helper.itemViewType) {
            OTHER_VIEW_TYPE -> {
                helper.setText(R.id.tv_pay_title, item!!.title)

                val checkImage = helper.getView<ImageView>(R.id.iv_check)

                if (item.isCheck) {
                    checkImage.setImageResource(R.drawable.icon_selection)
                } else {
                    checkImage.setImageResource(R.drawable.icon_uncheck)
                }


                // A value string with no branch here leaves the icon as the layout, or a recycled
                // row, last set it.
                when (item.value) {
                    "alipay" -> {
                        //支付宝
                        helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_alipay)
                    }
                    "wxpay" -> {
                        //微信
                        helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_wechat)
                    }
                    "bean" -> {
                        helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_xiaogedou)
                    }
                    "balance" -> {
                        helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_pay_balance)
                    }
                }
            }
            BANK_CARD_VIEW_TYPE -> {
                if (item!!.bankInfo != null) {
                    // Shows the bank name followed by the last four digits of the account, so an
                    // account ending in 5678 gives "name(5678)".
                    helper.setText(R.id.tv_pay_title, item.bankInfo.bankname + "(" + item.bankInfo.bank_account.substring(item.bankInfo.bank_account.length - 4, item.bankInfo.bank_account.length) + ")")
                    val mTextView = helper.getView<View>(R.id.tv_add_or_switch_card)

                    // The button reads "switch bank card" when a card is set and "select bank
                    // card" when none is.
                    helper.setText(R.id.tv_add_or_switch_card, "切换银行卡")
                } else {
                    helper.setText(R.id.tv_pay_title, item.title)

                    helper.setText(R.id.tv_add_or_switch_card, "选择银行卡")
                }
                helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_yinhangka)

                val checkImage = helper.getView<ImageView>(R.id.iv_check)

                if (item.isCheck) {
                    checkImage.setImageResource(R.drawable.icon_selection)
                } else {
                    checkImage.setImageResource(R.drawable.icon_uncheck)
                }

                // Sends taps on the card button to the adapter's item-child click listener.
                helper.addOnClickListener(R.id.tv_add_or_switch_card)

            }
        }
    }

    init {
        addItemType(OTHER_VIEW_TYPE, R.layout.item_group_pay_order)
        addItemType(BANK_CARD_VIEW_TYPE, R.layout.item_group_pay_order_bank_card)
    }

    /**
     * Clears every row's check. On the row valued "unionpay", it creates bankInfo if absent,
     * checks the row and copies in the entity's title and account number, so that convert renders
     * that card.
     */
    fun setUnionPayItem(entity: GroupPayModuleEntity?) {
        for (i in 0 until data.size) {
            data[i].isCheck = false

            if (mData[i].value == "unionpay") {

                if (data[i] != null) {
                    if (data[i].bankInfo == null) {
                        data[i].bankInfo = BankCardEntity()
                    }

                    data[i].isCheck = true
                    data[i].bankInfo.bankname = entity!!.title
                    data[i].bankInfo.bank_account = entity.bankInfo.bank_account
                    notifyDataSetChanged()
                }

            }

        }

    }
}
