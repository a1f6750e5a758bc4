/*
 * Shows area statistics, one row per S1Bean with only its total as text; a null item throws at the
 * !! check.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.MealBillAreaEntity.S1Bean

class StatisticsAreaAreaAdapter : BaseQuickAdapter<S1Bean, BaseViewHolder>(R.layout.item_meal_statistics_area_area) {
//统计中心-金额统计
    override fun convert(helper: BaseViewHolder?, item: S1Bean?) {
        helper?.setText(R.id.txt,item!!.total)
    }
}
