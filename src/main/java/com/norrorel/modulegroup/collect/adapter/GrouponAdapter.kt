/*
 * Binds coupon rows for one list. Each row shows the reach amount, the title and the validity
 * range. An action label is chosen by the adapter-wide type.
 */
package com.norrorel.modulegroup.collect.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.TimeUtils
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.collect.entity.MyGrouponEntity

class GrouponAdapter (list: MutableList<MyGrouponEntity> , var type:Int) : BaseQuickAdapter<MyGrouponEntity, BaseViewHolder>(R.layout.item_groupon_unused, list) {

    override fun convert(helper: BaseViewHolder?, item: MyGrouponEntity?) {
          helper?.setText(R.id.tv_money,item?.consume_reach)
          helper?.setText(R.id.tv_full_reduction,item?.coupon_title)
          // The start and end times are taken as seconds, multiplied by 1000 into milliseconds and
          // formatted as yyyy-MM-dd. The two dates are joined with "-", so both dates and the
          // separator share hyphens.
          helper?.setText(R.id.tv_date,TimeUtils.formatDate(
              (item?.effective_start_time)?.toLong()?.times(1000)
              ,"yyyy-MM-dd")+"-"+TimeUtils.formatDate((item?.effective_end_time)?.toLong()?.times(1000),"yyyy-MM-dd"))
        // 0 labels the row "去使用" (use it), 1 "已使用" (used) and 2 "已过期" (expired). Any other type
        // sets no label text.
        when(type){
            0->{
                helper?.setText(R.id.tv_text,"去使用")
            }
            1->{
                helper?.setText(R.id.tv_text,"已使用")
            }
            2->{
                helper?.setText(R.id.tv_text,"已过期")
            }
        }

    }
}
