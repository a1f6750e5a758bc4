/*
 * Binds coin detail records, showing each record's title, creation time and coin change text.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.MealTopRecordEntity

class MealTopRecordAdapter : BaseQuickAdapter<MealTopRecordEntity.DataBean, BaseViewHolder>(R.layout.item_meal_top_record) {
//花小币明细详情
    override fun convert(helper: BaseViewHolder?, item: MealTopRecordEntity.DataBean?) {
        // A null holder skips binding, but a null record throws at the !! check.
        helper?.setText(R.id.txt_name,item!!.title)
            ?.setText(R.id.txt_time,item.create_time)
            ?.setText(R.id.txt_price,item.coin_change_text)
    }
}
