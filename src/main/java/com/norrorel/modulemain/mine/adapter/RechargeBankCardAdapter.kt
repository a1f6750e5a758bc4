/*
 * Lists bank cards for recharge; each row shows a select mark from the card's isCheck flag and the
 * bank name with the account's last four digits. Selection state lives on the card objects
 * themselves.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.R

/**
 * @Description: 充值-银行卡列表适配器
 */
class RechargeBankCardAdapter
    : BaseQuickAdapter<BankCardEntity, BaseViewHolder>(R.layout.item_recharge_bank_card) {


    override fun convert(helper: BaseViewHolder, item: BankCardEntity) {

        helper.getView<ImageView>(R.id.iv_select).isSelected = item.isCheck

        helper.setText(
            R.id.tv_bank_card_name,
            item.bankname + "储蓄卡（" + getBankCardNo(item.bank_account) + "）"
        )
    }

    private fun getBankCardNo(no: String): String {
        // An account shorter than four characters is shown whole; "6222001234" gives "1234".
        if (no.length >= 4) {
            return no.substring(no.length - 4, no.length)
        }
        return no
    }


    // If several cards are checked, the last one in list order is returned; if none is, null.
    fun getSelectCard(): BankCardEntity? {
        var select: BankCardEntity? = null
        data.forEach { bean: BankCardEntity ->
            if (bean.isCheck) {
                select = bean;
            }
        }
        return select
    }

    fun clearSelect() {
        data.forEach { it.isCheck = false }
        notifyDataSetChanged()
    }

    fun onSelect(pos: Int) {
        // Tapping the card that is already checked does nothing; pos must be a valid index, or
        // data[pos] throws.
        if (data[pos].isCheck) return

        data.forEachIndexed { index, bankCardEntity ->
            bankCardEntity.isCheck = index == pos
        }
        notifyDataSetChanged()
    }
}
