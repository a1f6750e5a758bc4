/*
 * Binds bank card entries into selection rows, each labelled with its bank name plus a shortened
 * account suffix.
 */
package com.norrorel.modulemain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.en.libcommon.bean.BankCardEntity

class SelectBankCardListAdapter : BaseQuickAdapter<BankCardEntity, BaseViewHolder>(R.layout.item_select_bank_card2) {

    override fun convert(helper: BaseViewHolder?, item: BankCardEntity?) {
        if (helper == null || item == null) {

            return
        }
        // Last four digits of the account in parentheses; none for the "-1" entry
        val suffix = if (item.id == "-1") "" else "(${if (item.bank_account.length >= 4) item.bank_account.substring(item.bank_account.length - 4, item.bank_account.length) else item.bank_account})"
        // Example: bank name "Bank" with account "6222001234" shows "Bank(1234)"; account "12"
        // shows "Bank(12)".
        helper.setText(R.id.tvText, "${item.bankname}$suffix")
    }
}
