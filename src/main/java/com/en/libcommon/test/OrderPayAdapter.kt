/*
 * Renders a list of order payment methods using two row layouts, one generic and one for bank
 * cards. Each OrderPayMethodEntity reports its own item type, which picks the layout registered in
 * the init block. convert then fills in the title, icon and check mark from that entity. The
 * bank-card row exposes its add-or-switch button as a child click, so the hosting screen receives
 * the tap through the adapter's child click listener. setUnionPayItem writes a chosen card into
 * the unionpay entry, moves the selection to it and redraws the list.
 */
package com.en.libcommon.test

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.en.libcommon.bean.BankCardEntity

class OrderPayAdapter(data: List<OrderPayMethodEntity>?) :
    BaseMultiItemQuickAdapter<OrderPayMethodEntity, BaseViewHolder>(data) {

    /**
     * View type codes: an entity's item type must equal one of these, since only these two are
     * mapped to layouts and handled in convert.
     */
    companion object {
        const val OTHER_VIEW_TYPE = 1
        const val BANK_CARD_VIEW_TYPE = 2
    }

    init {
        addItemType(OTHER_VIEW_TYPE, R.layout.order_pay_method_item)
        addItemType(BANK_CARD_VIEW_TYPE, R.layout.order_pay_method_bank_item)
    }

    /**
     * Branches on the view type the holder was created for, and item is dereferenced with !! in
     * both branches, so it must be non-null. The check icon is set on every bind in both branches,
     * so a recycled row shows the current selection.
     */
    override fun convert(helper: BaseViewHolder, item: OrderPayMethodEntity?) {
        when (helper.itemViewType) {
            OTHER_VIEW_TYPE -> {
                helper.setText(R.id.tv_pay_title, item!!.title)
                val check = helper.getView<ImageView>(R.id.iv_check)
                if (item.isCheck) {
                    check.setImageResource(R.drawable.icon_selection)
                } else {
                    check.setImageResource(R.drawable.icon_uncheck)
                }
                // Picks the icon from the payment value, and a null value or one not listed here
                // leaves iv_icon unchanged.
                item.value?.let {
                    when (it) {
                        "alipay" -> {
                            helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.ic_ali)
                        }
                        "wxpay" -> {
                            helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.ic_wechat)
                        }
                        "collection_code_balance" ->
                            helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.ic_pay_qrcode)
                        "balance" ->
                            helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.ic_balance)
                        "bean" ->
                            helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.ic_bean)
                        "shop_vip_coin" ->
                            helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.ic_store_vip_pay)
                    }
                }
            }
            BANK_CARD_VIEW_TYPE -> {
                // With a stored card, the title becomes the bank name followed by the last four
                // account characters in parentheses, so bankname with account 6222001234 gives
                // "bankname(1234)", and the account must hold at least four characters. Without a
                // card, the entity's own title shows and the button offers to choose a card
                // instead of switching.
                if (item!!.bankInfo != null) {
                    helper.setText(
                        R.id.tv_pay_title, "${item.bankInfo.bankname}(${item.bankInfo.bank_account.substring(item.bankInfo.bank_account.length - 4, item.bankInfo.bank_account.length)})"
                    )
                    helper.setText(R.id.tv_add_or_switch_card, "切换银行卡")

                } else {
                    helper.setText(R.id.tv_pay_title, item.title)
                    helper.setText(R.id.tv_add_or_switch_card, "选择银行卡")
                }
                helper.itemView.findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.drawable.icon_yinhangka)
                val check = helper.getView<ImageView>(R.id.iv_check)
                if (item.isCheck) {
                    check.setImageResource(R.drawable.icon_selection)
                } else {
                    check.setImageResource(R.drawable.icon_uncheck)
                }

                // Registers the button as a child click so taps reach the adapter's child click
                // listener rather than the row's item click.
                helper.addOnClickListener(R.id.tv_add_or_switch_card)

            }
        }

    }

    //初始化银联卡
    fun setUnionPayItem(entity: OrderPayMethodEntity?) {
        // Clears the selection on every entry, then selects each unionpay entry and copies the
        // chosen entity's title in as the bank name and its account number, creating bankInfo
        // first if it is absent. Whenever a unionpay entry exists, entity must be non-null and
        // carry a bankInfo.
        for (position in 0 until data.size) {
            data[position].isCheck = false
            if (mData[position].value == "unionpay" && data[position] != null) {
                if (data[position].bankInfo == null) {
                    data[position].bankInfo = BankCardEntity()
                }
                data[position].isCheck = true
                data[position].bankInfo.bankname = entity!!.title
                data[position].bankInfo.bank_account = entity.bankInfo.bank_account
                // Redraws the whole list so both the new card title and the moved check mark
                // appear.
                notifyDataSetChanged()


            }
        }
    }


}
