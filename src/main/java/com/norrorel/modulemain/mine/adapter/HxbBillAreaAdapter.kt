/*
 * Binds one bill-area summary row into item_hxb_bill_area. It fills two totals and a title, then
 * the count and title of the first three level entries, writing each straight into the row's text
 * views.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbBillAreaEntity
import kotlinx.android.synthetic.main.item_hxb_bill_area.view.*

class HxbBillAreaAdapter : BaseQuickAdapter<HxbBillAreaEntity.S3Bean, BaseViewHolder>(R.layout.item_hxb_bill_area) {
    override fun convert(helper: BaseViewHolder?, item: HxbBillAreaEntity.S3Bean?) {
        // With a null holder or item the recycled row is left untouched and keeps what it last
        // showed.
        if (item == null || helper == null) return
        helper.itemView.apply {
            txt_money_all.text = item.total
            txt_money.text = item.total2
            txt_name.text = item.count_title

            // Reads indexes 0 to 2 directly, so level must hold at least three entries; any
            // further entries are not shown.
            txt_count1.text = item.level[0].count
            txt_lv_name1.text = item.level[0].title

            txt_count2.text = item.level[1].count
            txt_lv_name2.text = item.level[1].title

            txt_count3.text = item.level[2].count
            txt_lv_name3.text = item.level[2].title
        }
    }
}
