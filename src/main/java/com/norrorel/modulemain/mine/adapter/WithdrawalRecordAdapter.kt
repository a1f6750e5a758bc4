/*
 * Binds withdrawal records, showing each record's creation time as the date and its amount with a
 * ¥ prefix; for example, an amount of 50 becomes ¥50. A null item throws at the !!.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.WithdrawalRecordEntity

class WithdrawalRecordAdapter : BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder>(R.layout.item_withdrawal_record) {

    override fun convert(helper: BaseViewHolder?, item: WithdrawalRecordEntity?) {
        helper!!.run {
            setText(R.id.tv_date  ,item!!.create_time)
            setText(R.id.tv_money ,"¥${item.amount}")
        }
    }

}
